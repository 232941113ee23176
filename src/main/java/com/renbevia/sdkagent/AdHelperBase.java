package com.renbevia.sdkagent;

import android.app.Activity;

/**
 * Base for ad network helpers. Show and hide do nothing, and the has methods return flags that
 * subclasses set, all false by default.
 */
public class AdHelperBase {
	/**
	 * SdkAgent.setPriority puts higher values first.
	 */
	public int priority=-1;
	//---------------------------  interface needed override--------------------------
	protected Activity mActivity=null;
	protected SDKListener mListener=null;


	public boolean hasBnnaer(){
		return mHasBanner;
	}
	public void showBanner(boolean isTop){}
	public void hideBanner(){}
	protected boolean mHasBanner=false;
	protected boolean mShowBanner=false;
	protected boolean mBannerTop=false;
	
	public boolean hasInterstitial(){
		return mHasInterstitial;
	}
	public void showInterstitial(){}
	protected boolean mHasInterstitial=false;
	
	
	protected boolean mHasVideo=false;
	protected boolean mVideoFinished=false;
	public boolean hasVideo(){
		return mHasVideo;
	}
	public void showVideo(){}
	
	//---------------------------  interface needed override--------------------------
}
