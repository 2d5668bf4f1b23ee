/*
 * Creates the Scoreloop Client once when the process starts, so the score and leaderboard
 * controllers find a configured client.
 */
package com.android.org;

import android.app.Application;

import com.scoreloop.client.android.core.model.Client;

public class ScoreApplication extends Application {
	private static String scoreloopKey = "YOUR_SCORELOOP_GAME_SECRET";

	@Override
	public void onCreate() {
		super.onCreate();
		new Client(this, scoreloopKey, null);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
