/*
 * Watches for the system broadcast that closes system dialogs, and calls a listener when its
 * "reason" extra equals "homekey". A BroadcastReceiver subclass is registered on the given Context
 * by startWatch and unregistered by stopWatch. The listener can be set at any time, because the
 * receiver reads it on each delivery.
 */
package com.galrotix.sdk.nads.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** 
 * @Description: 监测Home键被系统处理 
 */
public final class HomeWatcher {
	private HomeReceiver receiver;

	private IntentFilter filter;

	public interface OnHomePressedListener {
		void onHomePressed();
	}

	private Context context;
	private OnHomePressedListener listener;

	public HomeWatcher(Context context) {
		this.context = context;

		this.receiver = new HomeReceiver();

		this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
	}

	/**
	 * 启动监听
	 */
	public void startWatch() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	/** 
	 * 停止监听
	 */
	public void stopWatch() {
		if (receiver != null) {
			try {
				// unregisterReceiver throws if the receiver is not registered. The empty catch
				// lets stopWatch be called twice, or before startWatch, without throwing.
				context.unregisterReceiver(receiver);
			} catch(Exception e){

			}
		}
	}

	/** 
	 * 设置监听
	 */
	public void setOnHomePressedListener(OnHomePressedListener listener) {
		this.listener = listener;
	}

	/** 
	 * home 键监听
	 */
	class HomeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
				String reason = intent.getStringExtra("reason");
				// A missing reason, a missing listener or any reason other than "homekey" is
				// ignored.
				if (reason != null) {
					if (listener != null) {
						if (reason.equals("homekey")) {
							listener.onHomePressed();
						}
					}
				}
			}
		}
	}
}
