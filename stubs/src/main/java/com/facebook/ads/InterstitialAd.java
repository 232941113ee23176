// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): loads at once; a shown
// ad is displayed, logs its impression and is dismissed, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(ad);
                listener.onLoggingImpression(ad);
                listener.onInterstitialDismissed(ad);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
