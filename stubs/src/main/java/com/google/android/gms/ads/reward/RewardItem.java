// Stand-in for AdMob (an ad service, not rebuilt): the reward of a watched video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
