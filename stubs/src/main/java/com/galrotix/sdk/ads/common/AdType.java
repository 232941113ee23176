// Stand-in for the galrotix ad SDK (an ad service, not served): keys of the ad configuration.
package com.galrotix.sdk.ads.common;

public class AdType {
    public static final int TYPE_BANNER_HASH = "banner".hashCode();
}
