// Stand-in for the AdMob SDK's interstitial (no ad network is reachable here): every load is
// answered as not filled, later on the main looper.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.Ad;

public class FullScreenAd implements Ad {
    private final String adUnitId;
    private FullScreenAdListener listener;

    public FullScreenAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestParams request) {
        Log.i("FullScreenAd", "interstitial requested for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }

    public void setAdListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        Log.i("FullScreenAd", "interstitial shown");
    }
}
