/*
 * Adds nothing to the base ids; InitAdsConfig fills it from "fb_ad".
 */
package com.peldera.basketball.league;

class FbConfig extends AdConfigBase {
}
