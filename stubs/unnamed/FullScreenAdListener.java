// Stand-in for the AdMob SDK's interstitial listener.
package unnamed;

import com.google.ads.Ad;

public interface FullScreenAdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd();
}
