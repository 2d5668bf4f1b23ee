package com.android.org;

import com.ironsource.mobilcore.ConfirmationResponse;

/**
 * Offer wall confirmation callback. It takes no action for any response type.
 */
final class OfferWallConfirmation implements ConfirmationResponse {
	@Override
	public final void onConfirmation(ConfirmationResponse.TYPE paramTYPE) {
		if (!ConfirmationResponse.TYPE.DECLINE.equals(paramTYPE) && !ConfirmationResponse.TYPE.BACK.equals(paramTYPE)) {
			ConfirmationResponse.TYPE.AGREED.equals(paramTYPE);
		}
	}
}
