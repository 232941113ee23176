/*
 * Callback base whose ad-event methods are empty, for subclasses to override.
 */
package com.renbevia.sdkagent;

public class SDKListener {
	public void onAdLoaded(int type){
    }
	
	public void onVideoAdStart(){
		
	}
	
	public void onVideoAdFinished(){
	
	}
}
