// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): a shown video logs its
// impression, completes and closes.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        listener = adListener;
    }

    AdListener listener() {
        return listener;
    }

    void play() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }
}
