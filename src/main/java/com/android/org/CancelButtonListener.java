package com.android.org;

import android.content.DialogInterface;

final class CancelButtonListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	CancelButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Cancelling closes the dialog and leaves the game running.
		paramDialogInterface.cancel();
	}
}
