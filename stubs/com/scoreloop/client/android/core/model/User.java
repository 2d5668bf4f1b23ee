// Stand-in for the Scoreloop client SDK's User: a player with a display name.
package com.scoreloop.client.android.core.model;

public class User {
    private final String displayName;

    User(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
