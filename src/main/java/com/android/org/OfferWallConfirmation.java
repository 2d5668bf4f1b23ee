/*
 * Callback GameActivity passes to the MobileCore offer wall after leaving is confirmed; it
 * compares the response type it receives.
 */
package com.android.org;

import com.ironsource.mobilcore.ConfirmationResponse;

final class OfferWallConfirmation implements ConfirmationResponse {
	@Override
	public final void onConfirmation(ConfirmationResponse.TYPE type) {
		if (!ConfirmationResponse.TYPE.DECLINE.equals(type) && !ConfirmationResponse.TYPE.BACK.equals(type)) {
			ConfirmationResponse.TYPE.AGREED.equals(type);
		}
	}
}
