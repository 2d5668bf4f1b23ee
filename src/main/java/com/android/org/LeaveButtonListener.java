/*
 * Handles the Leave button: marks leaving as confirmed, runs one of three ad paths chosen at
 * random, then finishes the activity 3 s later through FinishActivityRunnable.
 */
package com.android.org;

import android.content.DialogInterface;
import android.os.Handler;

import java.util.Random;

final class LeaveButtonListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	LeaveButtonListener(GameActivity activity) {
		this.activity =  activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		GameActivity.leaveConfirmed = true;

		// nextInt(3) gives 0, 1 or 2, equally likely: a full ad load, a StartApp show plus the
		// auto-ad timer, or the secondary activity.
		int i = new Random().nextInt(3);
		if (i == 0) {
			GameActivity.loadAdsAndSchedule();
		} else if (i == 1) {
			if (GameActivity.startAppAd != null) {
				GameActivity.startAppAd.show();
				GameActivity.startAppAd = null;
			}
			GameActivity.scheduleAutoAd();
		} else
			GameActivity.startSecondaryActivity();

		new Handler().postDelayed(new FinishActivityRunnable(this), 3000L);
	}
}
