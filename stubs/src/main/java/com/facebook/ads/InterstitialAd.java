// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): a shown interstitial
// is displayed, logs its impression and is dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    AdListener listener() {
        return listener;
    }

    void play() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }
}
