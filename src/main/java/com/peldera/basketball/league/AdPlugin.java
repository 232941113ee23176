/*
 * Routes the game's ad and lifecycle calls to one of two ad SDK facades, SdkAgent or SDKAgent,
 * picked once per onCreate by a random draw against a stored "scale" percentage. Remote string
 * parameters come from the stat service's custom properties through GetOnlineParam, which caches
 * them in the "OnlineParam" preferences so the last non-"none" value is kept when the remote one
 * is missing. onCreate parses the cached JSON into the fb, admob and unity configs; on the
 * SdkAgent branch it hands them and a priority to SdkAgent, and on the other branch it registers
 * mAdListener and shows an interstitial at once. The has, show and lifecycle methods branch on
 * mIsAgent, so onCreate must run first and set mActivity.
 */
package com.peldera.basketball.league;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;

import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ExitListener;
import com.galrotix.sdk.SDKAgent;
import com.galrotix.sdk.ads.model.AdBase;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.renbevia.sdkagent.SDKListener;
import com.renbevia.sdkagent.SdkAgent;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugin {

    /**
     * Set by onCreate and used by the preference helpers and SDKAgent calls, so those fail with a
     * null activity if onCreate has not run.
     */
    static Activity mActivity;
    static SDKListener mListener;
    /**
     * True selects SDKAgent and false selects SdkAgent; reset on each onCreate and read by every
     * dispatching method.
     */
    static boolean mIsAgent;

    /**
     * Null unless the cached "ads_online_param" JSON holds the matching key; rebuilt on each
     * onCreate before the branch is chosen.
     */
    static FbConfig fbCfg;
    static AdmobConfig admobCfg;
    static UnityConfig unityCfg;

    public static void setListener(SDKListener listener){
        mListener = listener;
    }


    /**
     * Call setListener before this, because the SdkAgent path is created with mListener as it
     * stands here.
     */
    public static void onCreate(final Activity activity) {
        mActivity = activity;
        mIsAgent = false;
        // 注册当前Activity生命周期回调，可以获得session统计信息。
        StatService.registerActivityLifecycleCallbacks(activity.getApplication());
        StatConfig.init(mActivity);
        // The "-1" default, also taken for a non-numeric remote "scale", keeps the stored value.
        int scale = -1;
        try {
            scale = Integer.parseInt(StatConfig.getCustomProperty("scale", "-1"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("OnlineParam", Activity.MODE_PRIVATE);
        // The stored default of 0 means that, without any remote scale, the draw below always
        // takes the SDKAgent branch.
        int localScale = sharedPreferences.getInt("scale", 0);
        if(scale > -1 && scale != localScale){
            SaveOnlineParam("scale", scale);
            localScale = scale;
        }

        InitAdsConfig();

        // rand is in 1..100, so localScale is the percent chance of the SdkAgent branch: with 30,
        // draws 1 to 30 pick it; 0 never does and 100 always does.
        int rand = new Random().nextInt(100) + 1;
        if(rand <= localScale){
            SdkAgent.onCreate(mActivity, mListener);

            // Runs only on this branch, so "ads_priority" is neither read nor cached when SDKAgent
            // is chosen.
            InitPriority();

            // A missing appId, or one equal to "none" ignoring case, skips admob setup even if
            // unit ids were given.
            if(admobCfg != null && !admobCfg.appId.equalsIgnoreCase("none")) {
                SdkAgent.setAdmobConfig(admobCfg.appId, admobCfg.bannerId, admobCfg.interstitialId, admobCfg.videoId);
            }
            // fb ids go through as parsed, including "none" for any missing key.
            if(fbCfg != null) {
                SdkAgent.setFbConfig(fbCfg.bannerId, fbCfg.interstitialId, fbCfg.videoId);
            }

            GetOnlineParam("unity_gameId");
            if(unityCfg != null && !unityCfg.appId.equalsIgnoreCase("none")){
                SdkAgent.setUnityAppId(unityCfg.appId);
            }
        }else{
            // The listener is set before onCreate and onLoadAds, so events they raise can reach
            // mAdListener.
            mIsAgent = true;
            SDKAgent.setAdListener(mAdListener);
            SDKAgent.onCreate(mActivity);
            SDKAgent.onLoadAds(mActivity);

            SDKAgent.showInterstitial("home");
        }

        // Starts after either branch; a failure is only logged and does not undo the ad setup.
        try {
            StatService.startStatService(mActivity, null, "3.3.1");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            // MTA初始化失败。
            Log.d("MTA", "MTA初始化失败" + e);
        }
    }

    private static  void InitAdsConfig(){

        // Clearing first makes a key absent from the current JSON leave its config null rather
        // than keep an earlier onCreate's object.
        fbCfg = null;
        admobCfg = null;
        unityCfg = null;

        String adsOnlineParam = GetOnlineParam("ads_online_param");
        if(!adsOnlineParam.equalsIgnoreCase("none")){
            // On a JSONException, configs built before the bad entry stay set: a valid "fb_ad"
            // with a non-object "admob_ad" leaves fbCfg filled and admobCfg null.
            try {
                JSONObject jsonObject = new JSONObject(adsOnlineParam);
                if(jsonObject.has("fb_ad")) {
                    JSONObject fbValue = jsonObject.getJSONObject("fb_ad");
                    fbCfg = new FbConfig();
                    if (fbValue.has("banner"))
                        fbCfg.bannerId = fbValue.getString("banner");
                    if (fbValue.has("interstitial"))
                        fbCfg.interstitialId = fbValue.getString("interstitial");
                    if (fbValue.has("video"))
                        fbCfg.videoId = fbValue.getString("video");
                }

                if(jsonObject.has("admob_ad")) {
                    JSONObject admobValue = jsonObject.getJSONObject("admob_ad");
                    admobCfg = new AdmobConfig();
                    if (admobValue.has("appId"))
                        admobCfg.appId = admobValue.getString("appId");
                    if (admobValue.has("banner"))
                        admobCfg.bannerId = admobValue.getString("banner");
                    if (admobValue.has("interstitial"))
                        admobCfg.interstitialId = admobValue.getString("interstitial");
                    if (admobValue.has("video"))
                        admobCfg.videoId = admobValue.getString("video");
                }

                if(jsonObject.has("unity_ad")) {
                    JSONObject unityValue = jsonObject.getJSONObject("unity_ad");
                    unityCfg = new UnityConfig();
                    if (unityValue.has("appId"))
                        unityCfg.appId = unityValue.getString("appId");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static  void InitPriority(){
        String priorityStr = GetOnlineParam("ads_priority");
        if(!priorityStr.equalsIgnoreCase("none")){
            try {
                JSONObject jsonObject = new JSONObject(priorityStr);
                // Keys absent from the JSON reach setPriority as -1; a parse failure skips the
                // call entirely.
                int fb = -1;
                int admob = -1;
                int unity = -1;
                if(jsonObject.has("fb"))
                    fb = jsonObject.getInt("fb");
                if(jsonObject.has("admob"))
                    admob = jsonObject.getInt("admob");
                if(jsonObject.has("unity"))
                    unity = jsonObject.getInt("unity");
                SdkAgent.setPriority(fb, admob, unity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both overloads commit synchronously to the same "OnlineParam" file; "scale" is written as an
     * int and every other key as a string.
     */
    private static void SaveOnlineParam(String key, String value){
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("OnlineParam", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static void SaveOnlineParam(String key, int value){
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("OnlineParam", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns the cached value unless the remote one differs and isn't "none", in which case the
     * remote value is saved and returned. The comparison ignores case: cached "abc" with remote
     * "ABC" returns "abc" and writes nothing. With neither present the result is "none", which
     * callers treat as unset.
     */
    private static String GetOnlineParam(String key){
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("OnlineParam", Activity.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "none");
        String newValue = StatConfig.getCustomProperty(key, "none");
        if(!newValue.equalsIgnoreCase("none") && !newValue.equalsIgnoreCase(value)){
            SaveOnlineParam(key, newValue);
            value = newValue;
        }
        return value;
    }


    //判断是否有Banner
    public static boolean hasBanner() {
        if(mIsAgent)
            return SDKAgent.hasBanner("main");
        return SdkAgent.hasBanner();
    }

    public static void showBanner(boolean top) {
        if(mIsAgent)
            SDKAgent.showBanner(mActivity, top ? Gravity.TOP : Gravity.BOTTOM);
        else
            SdkAgent.showBanner(top);
    }

    public static void hideBanner() {
        if(mIsAgent)
            SDKAgent.hideBanner(mActivity);
        else
            SdkAgent.hideBanner();
    }

    /**
     * Maps 0, 1 and 2 to "pause", "success" and "failed", and any other index to "main"; SdkAgent
     * takes no key.
     */
    public static void showInterstitial(int index) {
        String key = "main";
        if(index == 0)
            key = "pause";
        else if(index == 1)
            key = "success";
        else if(index == 2)
            key = "failed";
        if(mIsAgent)
            SDKAgent.showInterstitial(key);
        else
            SdkAgent.showInterstitial();
    }

    public static boolean hasVideo() {
        if(mIsAgent)
            return SDKAgent.hasVideo("main");
        return SdkAgent.hasVideo();
    }

    public static void showVideo() {
        // Checks the active SDK first, so a call with no video ready does nothing.
        if(!hasVideo())
            return;

        if(mIsAgent)
            SDKAgent.showVideo("main");
        else
            SdkAgent.showVideo();
    }

    public static void exitGame(ExitListener cb) {
        // Uses SDKAgent whichever branch onCreate chose.
        SDKAgent.showExit(mActivity, cb);
    }

    public static void onResume(Activity activity) {
        if(mIsAgent)
            SDKAgent.onResume(activity);
        else
            SdkAgent.onResume(activity);
    }

    public static void onPause(Activity activity){
        if(mIsAgent)
            SDKAgent.onPause(activity);
        else
            SdkAgent.onPause(activity);
    }

    public static void onDestroy(Activity activity){
        if(mIsAgent)
            SDKAgent.onDestroy(activity);
        else
            SdkAgent.onDestroy(activity);
    }

    /**
     * Only the SDKAgent path forwards rewards to mListener here.
     */
    static AdListener mAdListener = new AdListener() {

        @Override
        public void onAdLoadSucceeded(AdBase ad) {
            // Load results and errors are only logged; clicks and closes are ignored.
            Log.e("AdPlugin", "onAdLoadSucceeded:" + ad.name);
        }

        @Override
        public void onAdNoFound(AdBase ad) {
            Log.e("AdPlugin", "onAdNoFound:" + ad.name);
        }

        @Override
        public void onAdClicked(AdBase ad) {
        }

        @Override
        public void onAdClosed(AdBase ad) {
        }

        @Override
        public void onAdError(AdBase ad, String error, Exception e) {
            Log.e("AdPlugin", "onAdError:" + error);
        }

        @Override
        public void onRewarded(AdBase ad) {
            super.onRewarded(ad);
            // Nothing is forwarded if setListener was never called.
            if(mListener != null)
                mListener.onVideoAdFinished();
        }
    };

}
