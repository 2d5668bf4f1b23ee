/*
 * Handles the More button of the leave dialog by opening GameActivity's secondary activity; the
 * dialog then closes itself.
 */
package com.android.org;

import android.content.DialogInterface;

final class MoreButtonListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	MoreButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		GameActivity.startSecondaryActivity();
	}
}
