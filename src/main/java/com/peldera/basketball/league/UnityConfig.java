/*
 * Ad configuration subtype whose appId defaults to "none".
 */
package com.peldera.basketball.league;

class UnityConfig extends AdConfigBase {
    public String appId = "none";
}
