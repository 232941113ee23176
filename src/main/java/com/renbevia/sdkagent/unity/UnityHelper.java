/*
 * Wraps the Unity Ads SDK for one activity: init registers this object as the SDK's listener, and
 * showVideo plays only after init and once the SDK reports readiness. Start and unskipped finish
 * events go to the SDKListener; readiness and errors are only logged.
 */
package com.renbevia.sdkagent.unity;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.renbevia.sdkagent.AdHelperBase;
import com.renbevia.sdkagent.SDKListener;

public class UnityHelper extends AdHelperBase implements IUnityAdsListener {
    private static String Tag = "UnityHelper";
    /**
     * Set before the SDK reports anything, so it marks only that init was attempted with a usable
     * id.
     */
    private boolean mIsInit = false;

    public UnityHelper(Activity activity, SDKListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void init(String gameId) {
        // A null activity or id, or "none" in any letter case, leaves the helper uninitialized so
        // later calls do nothing.
        if ((mActivity == null) || (gameId == null) || gameId.equalsIgnoreCase("none")) return;
        mIsInit = true;
        UnityAds.initialize(mActivity, gameId, this);
    }

    public void showVideo() {
        if (!mIsInit) return;
        if (hasVideo()) {
            UnityAds.show(mActivity);
            Log.d(Tag, "Show Video!");
        }
    }

    public boolean hasVideo() {
        if (!mIsInit) return false;
        return UnityAds.isReady();
    }

    public void onUnityAdsReady(String placementId) {
        Log.d(Tag, "Video Loaded!");
    }

    public void onUnityAdsStart(String placementId) {
        if (mListener != null) mListener.onVideoAdStart();
    }

    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Any finish state other than SKIPPED notifies the listener.
        if ((mListener != null) && (finishState != UnityAds.FinishState.SKIPPED)) {
            mListener.onVideoAdFinished();
        }
    }

    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        Log.e(Tag, "Load Video Failed: " + message);
    }
}
