/*
 * Wraps the Google Mobile Ads banner, interstitial and rewarded video behind the AdHelperBase
 * calls. Each set…UnitId call builds its ad object, attaches a listener and starts the first load.
 * The load callback raises the matching mHas flag inherited from the base class. The show methods
 * act only while that flag is up, and they lower it before showing. Closing an interstitial or
 * video starts the next load, so the flag comes back once a fresh ad arrives. Video start and
 * reward go to the SDKListener, and the activity lifecycle calls are passed on to the banner and
 * the video.
 */
package com.renbevia.sdkagent.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.renbevia.sdkagent.AdHelperBase;
import com.renbevia.sdkagent.SDKListener;
import com.renbevia.sdkagent.SdkAgent;

public class AdmobHelper extends AdHelperBase {
    /**
     * Log tag for the banner-loaded and video-shown messages.
     */
    private static String Tag = "AdmobHelper";
    private AdView mBanner = null;
    private InterstitialAd mInterstitial = null;
    private RewardedVideoAd mVideo = null;
    /**
     * Kept because the rewarded video API takes the unit id on every loadAd call, including the
     * reload made from onRewardedVideoAdClosed.
     */
    private String mVideoUnitId = null;

    /**
     * Only stores the activity and listener in the base-class fields; no ad object exists until a
     * set…UnitId call.
     */
    public AdmobHelper(Activity activity, SDKListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * Initialises the Mobile Ads SDK with the app id; the unit-id setters never call it
     * themselves.
     */
    public void init(String appId) {
        MobileAds.initialize(mActivity, appId);
    }

    public void setBannerUnitId(String unitId) {
        // Each call builds a fresh AdView of the standard banner size and overwrites mBanner.
        mBanner = new AdView(mActivity);
        mBanner.setAdSize(AdSize.BANNER);
        mBanner.setAdUnitId(unitId);
        mBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(Tag, "Banner Loaded!");
                // From here showBanner acts; SdkAgent is told as well.
                mHasBanner = true;
                SdkAgent.bannerLoaded();
            }
        });
        // The listener is attached before the first request, so the loaded callback for it is
        // caught.
        mBanner.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialUnitId(String unitId) {
        mInterstitial = new InterstitialAd(mActivity);
        mInterstitial.setAdUnitId(unitId);
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Raised on every successful load, including the reload started when an ad closes.
                mHasInterstitial = true;
            }

            // A new request starts after the shown ad closes, so showInterstitial works again once
            // it loads. The listener reads the field mInterstitial each time.
            @Override
            public void onAdClosed() {
                // load the next one
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public void setVideoUnitId(String unitId) {
        mVideoUnitId = unitId;
        mVideo = MobileAds.getRewardedVideoAdInstance(mActivity);
        // The listener is set before the first load, so no callback for that load is missed.
        mVideo.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                mHasVideo = true;
            }

            public void onRewardedVideoStarted() {
                if (mListener != null) mListener.onVideoAdStart();
            }

            // The finished event comes from the reward callback, not from closing. A video closed
            // before its reward sends only the start event.
            public void onRewarded(RewardItem reward) {
                if (mListener != null) mListener.onVideoAdFinished();
            }

            // Reloads with the stored unit id, so mHasVideo rises again when the next video is
            // ready.
            public void onRewardedVideoAdClosed() {
                // load the next one
                mVideo.loadAd(mVideoUnitId, new AdRequest.Builder().build());
            }
        });
        mVideo.loadAd(mVideoUnitId, new AdRequest.Builder().build());
    }

    public void showBanner(boolean isTop) {
        // Does nothing until the first banner has loaded; isTop is handed to the base class's
        // placement.
        if (mHasBanner) showBannerView(mBanner, isTop);
    }

    public void hideBanner() {
        // Unlike showBanner, this is not gated on the loaded flag.
        hideBannerView(mBanner);
    }

    public void showInterstitial() {
        // The flag is lowered before show, so a second call does nothing until the reload after
        // closing completes.
        if (!mHasInterstitial) return;
        mHasInterstitial = false;
        mInterstitial.show();
    }

    public void showVideo() {
        // Uses the same gating as the interstitial; the log line follows the show call.
        if (!mHasVideo) return;
        mHasVideo = false;
        mVideo.show();
        Log.d(Tag, "Show Video!");
    }

    public void onResume(Activity activity) {
        // Only the banner and the video get pause and resume calls. The null checks cover networks
        // whose unit id was never set.
        if (mBanner != null) mBanner.resume();
        if (mVideo != null) mVideo.resume(activity);
    }

    public void onPause(Activity activity) {
        if (mBanner != null) mBanner.pause();
        if (mVideo != null) mVideo.pause(activity);
    }

    public void onDestroy(Activity activity) {
        if (mBanner != null) mBanner.destroy();
        if (mVideo != null) mVideo.destroy(activity);
    }
}
