// Stand-in for the galrotix ad SDK (an ad service, not served): a loaded ad, ready until it is shown.
package com.galrotix.sdk.nads.ad;

import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ads.model.AdBase;

public class AdAdapter {
    public AdListener adsListener;
    private final AdBase adData;
    private boolean ready = true;

    public AdAdapter(AdBase adData, AdListener adsListener) {
        this.adData = adData;
        this.adsListener = adsListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public AdBase getAdData() {
        return adData;
    }
}
