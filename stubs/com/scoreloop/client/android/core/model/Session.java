// Stand-in for the Scoreloop client SDK's Session: the current user, and the scores that the
// leaderboard server would keep, held in memory for this process.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Session {
    static Session currentSession;

    private final User user;
    private final List<Score> keptScores = new ArrayList<Score>();

    Session(User user) {
        this.user = user;
    }

    public static Session getCurrentSession() {
        return currentSession;
    }

    public User getUser() {
        return user;
    }

    /** Keeps a submitted score under the current user. */
    public void keepScore(Score score) {
        score.user = user;
        keptScores.add(score);
    }

    /** The global list: every kept score, highest result first, each given its rank from 1. */
    public List<Score> getRankedScores() {
        List<Score> ranked = new ArrayList<Score>(keptScores);
        Collections.sort(ranked, new Comparator<Score>() {
            public int compare(Score a, Score b) {
                return Double.compare(b.getResult(), a.getResult());
            }
        });
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).rank = i + 1;
        }
        return ranked;
    }
}
