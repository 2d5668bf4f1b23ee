// Stand-in for MobileCore's offer wall confirmation callback.
package com.ironsource.mobilcore;

public interface ConfirmationResponse {
    enum TYPE { AGREED, DECLINE, BACK }

    void onConfirmation(TYPE type);
}
