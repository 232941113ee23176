/*
 * Wraps the com.facebook.ads banner, interstitial and rewarded video with the same load-flag
 * protocol from AdHelperBase. Each setter builds its ad with the placement id, attaches a listener
 * and loads. Load callbacks raise the flags that the show methods check and lower. Dismissing an
 * interstitial or closing a video starts the next load. The video impression is reported as the
 * start event and completion as the finished event. There is no init step and no pause or resume
 * handling, and onDestroy releases all three ads.
 */
package com.renbevia.sdkagent.fb;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.renbevia.sdkagent.AdHelperBase;
import com.renbevia.sdkagent.SDKListener;
import com.renbevia.sdkagent.SdkAgent;

public class FbHelper extends AdHelperBase {
    private static String Tag = "FbHelper";
    private AdView mBanner = null;
    private InterstitialAd mInterstitial = null;
    private RewardedVideoAd mVideo = null;

    public FbHelper(Activity activity, SDKListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setBannerUnitId(String placementId) {
        // The placement id is fixed when the view is built, so each call makes a new 50 dp-high
        // banner.
        mBanner = new AdView(mActivity, placementId, AdSize.BANNER_HEIGHT_50);
        mBanner.setAdListener(new AdListener() {
            public void onAdLoaded(Ad ad) {
                Log.d(Tag, "Banner Loaded!");
                mHasBanner = true;
                SdkAgent.bannerLoaded();
            }

            // Impressions are not used for banners.
            public void onLoggingImpression(Ad ad) {
            }
        });
        mBanner.loadAd();
    }

    public void setInterstitialUnitId(String placementId) {
        mInterstitial = new InterstitialAd(mActivity, placementId);
        mInterstitial.setAdListener(new InterstitialAdListener() {
            public void onAdLoaded(Ad ad) {
                // Raised on each load, including the reloads after dismissal.
                mHasInterstitial = true;
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            // A new request starts on dismissal, so a later showInterstitial can act once it
            // loads.
            public void onInterstitialDismissed(Ad ad) {
                // load the next one
                mInterstitial.loadAd();
            }
        });
        mInterstitial.loadAd();
    }

    public void setVideoUnitId(String placementId) {
        mVideo = new RewardedVideoAd(mActivity, placementId);
        mVideo.setAdListener(new RewardedVideoAdListener() {
            public void onAdLoaded(Ad ad) {
                mHasVideo = true;
            }

            // Here the impression callback is what sends onVideoAdStart.
            public void onLoggingImpression(Ad ad) {
                if (mListener != null) mListener.onVideoAdStart();
            }

            // The finished event comes only on completion, so a video closed early sends no
            // reward.
            public void onRewardedVideoCompleted() {
                if (mListener != null) mListener.onVideoAdFinished();
            }

            // Reloads the same placement, so mHasVideo rises again when it is ready.
            public void onRewardedVideoClosed() {
                // load the next one
                mVideo.loadAd();
            }
        });
        mVideo.loadAd();
    }

    public void showBanner(boolean isTop) {
        // Inert until the first banner has loaded.
        if (mHasBanner) showBannerView(mBanner, isTop);
    }

    public void hideBanner() {
        hideBannerView(mBanner);
    }

    public void showInterstitial() {
        // The flag is lowered before show, so repeated calls do nothing until the next load.
        if (!mHasInterstitial) return;
        mHasInterstitial = false;
        mInterstitial.show();
    }

    public void showVideo() {
        // Uses the same gating as the interstitial.
        if (!mHasVideo) return;
        mHasVideo = false;
        mVideo.show();
        Log.d(Tag, "Show Video!");
    }

    /**
     * Unlike the AdMob helper, this also destroys the interstitial.
     */
    public void onDestroy(Activity activity) {
        if (mBanner != null) mBanner.destroy();
        if (mInterstitial != null) mInterstitial.destroy();
        if (mVideo != null) mVideo.destroy();
    }
}
