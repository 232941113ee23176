/*
 * A static facade over three ad helpers (FbHelper, AdmobHelper, UnityHelper) kept in adArray.
 * onCreate must run first: it creates the helpers and fills the array. setPriority reorders the
 * array, and each lookup walks it in that order, taking the first helper that reports the
 * requested ad type. Show requests run on the activity's UI thread. The remembered banner request
 * lets bannerLoaded show a banner again once one becomes available.
 */
package com.renbevia.sdkagent;

import android.app.Activity;

import com.renbevia.sdkagent.admob.AdmobHelper;
import com.renbevia.sdkagent.fb.FbHelper;
import com.renbevia.sdkagent.unity.UnityHelper;

import java.util.Arrays;
import java.util.Comparator;

public class SdkAgent {
	static SDKListener mAdListener=null;
	static Activity mActivity=null;
	static FbHelper mFbAd=null;
	static AdmobHelper mAdmob=null;
	static UnityHelper mUnity=null;
	/**
	 * Array order is lookup order. It starts as FbHelper, AdmobHelper, UnityHelper until
	 * setPriority sorts it.
	 */
	static AdHelperBase[] adArray=new AdHelperBase[3];

	/**
	 * getAd compares these strings ignoring case.
	 */
	public static String TYPE_BANNER="banner";
	public static String TYPE_INTERSTITIAL="interstitial";
	public static String TYPE_VIDEO="video";

	/**
	 * Remembers the last requested banner state so that bannerLoaded can apply it again.
	 */
	public static boolean mIsShowBanner=false;
	public static boolean mIsBannerTop=false;
	public static void setListener(SDKListener listener){
		mAdListener=listener;
	}
	public static void onCreate(Activity activity,SDKListener listener){
		mActivity=activity;
		mAdListener=listener;
		// Always creates new helpers and replaces the three references. Call the set*Config
		// methods and setUnityAppId after this.
		mAdmob=new AdmobHelper(mActivity, mAdListener);
		mUnity=new UnityHelper(mActivity, mAdListener);
		mFbAd=new FbHelper(mActivity, mAdListener);
		adArray[0]=mFbAd;
		adArray[1]=mAdmob;
		adArray[2]=mUnity;
	}
	
	/**
	 * Needs onCreate first. Sorting is descending by priority, and Arrays.sort on objects is
	 * stable, so ties keep their current order. Example: fb=1, admob=3, unity=2 gives AdmobHelper,
	 * UnityHelper, FbHelper.
	 */
	public static void setPriority(int fb,int admob,int unity){
		mFbAd.priority=fb;
		mAdmob.priority=admob;
		mUnity.priority=unity;
		Arrays.sort(adArray, new Comparator<AdHelperBase>(){
		   public int compare(AdHelperBase a, AdHelperBase b) {
			   if(a.priority==b.priority){
				   return 0;
			   }
			   return a.priority>b.priority ? -1 : 1;
		   }
		});
	}
	/**
	 * Returns the first helper in array order that reports the given type, or null when none does
	 * or the type is unknown.
	 */
	private static AdHelperBase getAd(String type){
		AdHelperBase ad=null;
		if(type.equalsIgnoreCase(TYPE_BANNER)){
	    	for (int i = 0; i < adArray.length; i++) {
				if(adArray[i].hasBanner()){
					ad=adArray[i];
					break;
				}
			}
	    }
	    if(type.equalsIgnoreCase(TYPE_INTERSTITIAL)){
	    	for (int i = 0; i < adArray.length; i++) {
				if(adArray[i].hasInterstitial()){
					ad=adArray[i];
					break;
				}
			}
	    }
	    if(type.equalsIgnoreCase(TYPE_VIDEO)){
	    	for (int i = 0; i < adArray.length; i++) {
	    		if(adArray[i].hasVideo()){
					ad=adArray[i];
					break;
				}
			}
	    }
		return ad;
	}
	
	/**
	 * Any argument equal to "none", ignoring case, skips that setting. Arguments must be non-null,
	 * because equalsIgnoreCase is called on each one.
	 */
	public static void setAdmobConfig(String id,String banner, String inters, String video){
		if(mAdmob==null)
			mAdmob=new AdmobHelper(mActivity, mAdListener);
		if(!id.equalsIgnoreCase("none"))
			mAdmob.init(id);
		if(!banner.equalsIgnoreCase("none"))
			mAdmob.setBannerUnitId(banner);
		if(!inters.equalsIgnoreCase("none"))
			mAdmob.setInterstitialUnitId(inters);
		if(!video.equalsIgnoreCase("none"))
			mAdmob.setVideoUnitId(video);
	}
	public static void setFbConfig(String banner, String inters, String video){
		if(mFbAd==null)
			mFbAd=new FbHelper(mActivity, mAdListener);
		if(!banner.equalsIgnoreCase("none"))
			mFbAd.setBannerUnitId(banner);
		if(!inters.equalsIgnoreCase("none"))
			mFbAd.setInterstitialUnitId(inters);
		if(!video.equalsIgnoreCase("none"))
			mFbAd.setVideoUnitId(video);
	}
	public static void setUnityAppId(String id){
		if(mUnity==null){
			mUnity=new UnityHelper(mActivity, mAdListener);
		}
		mUnity.init(id);
	}
	
	/**
	 * Only the AdMob helper receives resume and pause. onDestroy below reaches the AdMob and FB
	 * helpers.
	 */
	public static void onResume(Activity activity) {
		if(mAdmob!=null)
			mAdmob.onResume(activity);
	}
	public static void onPause(Activity activity) {
		if(mAdmob!=null)
			mAdmob.onPause(activity);
	}
	
	public static void onDestroy(Activity activity) {
		if(mAdmob!=null)
			mAdmob.onDestroy(activity);
		if(mFbAd!=null)
			mFbAd.onDestroy(activity);
	}
	/**
	 * Availability is checked when the runnable runs on the UI thread, not when this method is
	 * called.
	 */
	public static void showInterstitial(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				AdHelperBase ad=getAd(TYPE_INTERSTITIAL);
				if(ad!=null){
					ad.showInterstitial();
				}
			
			}
		});
	}
	
	public static boolean hasInterstitial(){
		return adArray[0].hasInterstitial()
				|| adArray[1].hasInterstitial()
				|| adArray[2].hasInterstitial()
				;
	}
	
	public static void showVideo(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdHelperBase ad=getAd(TYPE_VIDEO);
				if(ad!=null){
					ad.showVideo();
				}
			}
		});
	}
	
	/**
	 * Cached results written by the runnable in hasVideo.
	 */
	private static boolean admobVideo=false;
	private static boolean unityVideo=false;
	private static boolean fbVideo=false;
	/**
	 * runOnUiThread runs the refresh at once on the UI thread and otherwise posts it. A call from
	 * another thread therefore returns flags from an earlier refresh, which are all false before
	 * the first one.
	 */
	public static boolean hasVideo(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(mAdmob!=null)
					admobVideo=mAdmob.hasVideo();
				if(mUnity!=null)
					unityVideo=mUnity.hasVideo();
				if(mFbAd!=null)
					fbVideo=mFbAd.hasVideo();
			}
		});
		
		return fbVideo||admobVideo||unityVideo;
	}
	
	/**
	 * The flags are set before posting, so bannerLoaded sees the request immediately. The chosen
	 * helper shows its banner and every other helper hides. When no helper has a banner, all of
	 * them hide.
	 */
	public static void showBanner(final boolean top){
		mIsShowBanner=true;
		mIsBannerTop=top;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AdHelperBase ad=getAd(TYPE_BANNER);
				for (int i = 0; i < adArray.length; i++) {
		    		if(adArray[i]!=ad){
		    			adArray[i].hideBanner();
		    		}else{
		    			ad.showBanner(mIsBannerTop);
		    		}
				}
			}
		});
	}
	
	public static boolean hasBanner(){
		return adArray[0].hasBanner()
				|| adArray[1].hasBanner()
				|| adArray[2].hasBanner()
				;
	}

	/**
	 * Hides on all three helpers and clears the request, so bannerLoaded does nothing until
	 * showBanner is called again.
	 */
	public static void hideBanner(){
		mIsShowBanner=false;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				for (AdHelperBase adHelper : adArray) {
					adHelper.hideBanner();
				}
			}
		});
	}

	/**
	 * Runs the selection again only while a banner is requested, so whichever helper is now first
	 * in order with a banner is the one shown.
	 */
	public static void bannerLoaded(){
		if(mIsShowBanner) {
			showBanner(mIsBannerTop);
		}
	}

}
