// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt).
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onLoggingImpression(Ad ad);
}
