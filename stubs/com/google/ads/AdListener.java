// Stand-in for the AdMob SDK's interstitial listener.
package com.google.ads;

public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd();
}
