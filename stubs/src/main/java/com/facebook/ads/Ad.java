// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt).
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
