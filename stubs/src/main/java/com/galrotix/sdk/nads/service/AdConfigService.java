// Stand-in for the galrotix ad SDK (an ad service, not served): the ad configuration, one placeholder banner network.
package com.galrotix.sdk.nads.service;

import com.galrotix.sdk.ads.common.AdType;
import com.galrotix.sdk.nads.model.AdsData;

import java.util.ArrayList;
import java.util.HashMap;

public class AdConfigService {
    private static final AdConfigService INSTANCE = new AdConfigService();
    /** 0: banners take the default height. */
    public static int banner_style = 0;
    public final HashMap<Integer, ArrayList<AdsData>> allAdDatas = new HashMap<Integer, ArrayList<AdsData>>();

    private AdConfigService() {
        ArrayList<AdsData> banners = new ArrayList<AdsData>();
        banners.add(new AdsData("banner", "placeholder"));
        allAdDatas.put(AdType.TYPE_BANNER_HASH, banners);
    }

    public static AdConfigService getInstance() {
        return INSTANCE;
    }
}
