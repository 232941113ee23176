// Stand-in for the galrotix ad SDK (an ad service, not served): the display density that banner sizes are given in.
package com.galrotix.sdk.ads.common;

public class AdSize {
    public static float density = 1.0f;
}
