// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): a full-screen ad that
// loads at once and, once shown, plays its events on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    abstract AdListener listener();

    /** The events of a shown ad. */
    abstract void play();

    public void loadAd() {
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener() != null) {
                    loaded = true;
                    listener().onAdLoaded(ad);
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener() != null) {
                    play();
                }
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
