/*
 * Adds an app id; onCreate skips admob setup while it stays "none".
 */
package com.peldera.basketball.league;

class AdmobConfig extends AdConfigBase {
    public String appId = "none";
}
