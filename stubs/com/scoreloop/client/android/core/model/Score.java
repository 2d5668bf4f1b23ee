// Stand-in for the Scoreloop client SDK's Score: a result, the user it was kept under and its
// rank on the global list.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
    private final Double result;
    User user;
    Integer rank;

    public Score(Double result, Map<String, Object> context) {
        this.result = result;
    }

    public Double getResult() {
        return result;
    }

    public User getUser() {
        return user;
    }

    public Integer getRank() {
        return rank;
    }
}
