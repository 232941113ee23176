// Stand-in for the galrotix ad SDK (an ad service, not served): a loaded banner and its view.
package com.galrotix.sdk.nads.ad;

import android.view.View;

import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ads.model.AdBase;

public class BannerAdAdapter extends AdAdapter {
    private final View bannerView;

    public BannerAdAdapter(AdBase adData, AdListener adsListener, View bannerView) {
        super(adData, adsListener);
        this.bannerView = bannerView;
    }

    public View getBannerView() {
        return bannerView;
    }
}
