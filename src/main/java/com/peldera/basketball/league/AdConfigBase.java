/*
 * Holds banner, interstitial and video ids, each "none" until set.
 */
package com.peldera.basketball.league;

class AdConfigBase {
    public int priority  = -1;
    public String bannerId = "none";
    public String interstitialId = "none";
    public String videoId = "none";
}
