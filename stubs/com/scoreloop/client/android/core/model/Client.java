// Stand-in for the Scoreloop client SDK's Client (the SDK and its leaderboard server are not
// available here): creating it starts the current Session, whose scores live in this process.
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {

    public Client(Context context, String gameSecret, Object observer) {
        Session.currentSession = new Session(new User("Player"));
    }
}
