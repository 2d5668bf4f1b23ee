/*
 * Handles the leave dialog's NO button by cancelling the dialog, so the game simply carries on.
 */
package com.android.org;

import android.content.DialogInterface;

final class CancelButtonListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	CancelButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.cancel();
	}
}
