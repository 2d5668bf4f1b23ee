// Stand-in for the Umeng analytics agent (its server is not reachable here): the online
// parameters are read from the app's SharedPreferences "online_config", where the SDK keeps those
// it fetched.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobclickAgent {
    private static OnlineConfigListener onlineConfigListener;

    /** Tells the listener, later on the main looper, that the online parameters are there. */
    public static void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (onlineConfigListener != null) {
                    onlineConfigListener.onDataReceived();
                }
            }
        });
    }

    public static void setOnlineConfigListener(OnlineConfigListener listener) {
        onlineConfigListener = listener;
    }

    /** The online parameter's value, or "" when there is none. */
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("online_config", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "pause");
    }

    public static void onResume(Context context) {
        Log.i("MobclickAgent", "resume");
    }
}
