/*
 * Posted by LeaveButtonListener to finish the current GameActivity instance once the delay
 * elapses.
 */
package com.android.org;

final class FinishActivityRunnable implements Runnable {
	final LeaveButtonListener listener;

	FinishActivityRunnable(LeaveButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		GameActivity.instance.finish();
	}
}
