// Stand-in for MobileCore's offer wall (no ad network is reachable here): it logs what it is
// asked to show.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
    public enum LOG_TYPE { PRODUCTION }

    public static void init(Activity activity, String devHash, LOG_TYPE logType) {
        Log.i("MobileCore", "init");
    }

    public static void showOfferWall(Activity activity, ConfirmationResponse confirmation) {
        Log.i("MobileCore", confirmation != null ? "offer wall shown with confirmation" : "offer wall shown");
    }
}
