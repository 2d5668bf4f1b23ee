// Stand-in for the StartApp SDK's full-screen ad (no ad network is reachable here): every load is
// answered as not filled, later on the main looper.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void load(final AdEventListener listener) {
        Log.i("StartAppAd", "ad requested");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public void show() {
        Log.i("StartAppAd", "ad shown");
    }

    /** Called when the player leaves the app. */
    public void doHome() {
        Log.i("StartAppAd", "home");
    }
}
