/*
 * Base for the per-network ad helpers used by SdkAgent. It holds the activity, the listener, a
 * sort priority and availability flags that subclasses set. Its public show and hide methods do
 * nothing and are meant to be overridden. showBannerView and hideBannerView are shared helpers:
 * the first places a banner view over the activity content at the top or bottom, and the second
 * hides it.
 */
package com.renbevia.sdkagent;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdHelperBase {
	/**
	 * SdkAgent.setPriority sorts helpers so that a higher value comes first. The default is -1.
	 */
	public int priority=-1;
	//---------------------------  interface needed override--------------------------
	protected Activity mActivity=null;
	protected SDKListener mListener=null;


	public boolean hasBanner(){
		return mHasBanner;
	}
	public void showBanner(boolean isTop){}
	public void hideBanner(){}
	protected boolean mHasBanner=false;
	protected boolean mShowBanner=false;
	protected boolean mBannerTop=false;

	/**
	 * Puts a network's banner view over the activity's content, at its top or bottom.
	 */
	protected void showBannerView(View banner,boolean isTop){
		if(banner==null) return;
		mShowBanner=true;
		mBannerTop=isTop;
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, isTop ? Gravity.TOP : Gravity.BOTTOM);
		// A view without a parent is added over the activity's content, which needs mActivity to
		// be set. A view that already has a parent only gets the new FrameLayout params, so
		// switching top and bottom reuses it.
		if(banner.getParent()==null)
			mActivity.addContentView(banner, params);
		else
			banner.setLayoutParams(params);
		banner.setVisibility(View.VISIBLE);
	}
	/**
	 * Uses GONE but leaves the view in the hierarchy, so a later showBannerView takes the
	 * setLayoutParams path.
	 */
	protected void hideBannerView(View banner){
		mShowBanner=false;
		if(banner!=null) banner.setVisibility(View.GONE);
	}
	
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
