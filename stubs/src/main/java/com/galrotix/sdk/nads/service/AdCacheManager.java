// Stand-in for the galrotix ad SDK (an ad service, not served): sorts the configured ads of a type into those to load and those whose load failed.
package com.galrotix.sdk.nads.service;

import com.galrotix.sdk.ads.model.AdBase;
import com.galrotix.sdk.nads.AdManager;
import com.galrotix.sdk.nads.model.AdsData;

import java.util.ArrayList;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void chooseAds(String type, ArrayList<AdsData> adsDatas, ArrayList<AdBase> needLoadForFailed,
                          ArrayList<AdBase> adsList, ArrayList<AdBase> sleepAdBases) {
        if (adsDatas == null) {
            return;
        }
        for (AdsData data : adsDatas) {
            AdBase ad = new AdBase(type, data.name, "");
            if (AdManager.getInstance().isFailed(type)) {
                needLoadForFailed.add(ad);
            } else {
                adsList.add(ad);
            }
        }
    }
}
