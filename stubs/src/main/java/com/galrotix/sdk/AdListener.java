// Stand-in for the galrotix ad SDK (an ad service, not served): ad events, each doing nothing unless overridden.
package com.galrotix.sdk;

import com.galrotix.sdk.ads.model.AdBase;

public class AdListener {
    public void onAdLoadSucceeded(AdBase ad) {
    }

    public void onAdNoFound(AdBase ad) {
    }

    public void onAdShow(AdBase ad) {
    }

    public void onAdClicked(AdBase ad) {
    }

    public void onAdClosed(AdBase ad) {
    }

    public void onAdError(AdBase ad, String errorCode, Exception e) {
    }

    public void onRewarded(AdBase ad) {
    }
}
