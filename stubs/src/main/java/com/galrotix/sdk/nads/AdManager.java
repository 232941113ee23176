// Stand-in for the galrotix ad SDK (an ad service, not served): loads ads. Every load succeeds at once with a
// placeholder while the SDK has an activity; without one it fails until resetFail.
package com.galrotix.sdk.nads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ads.common.AdSize;
import com.galrotix.sdk.ads.model.AdBase;
import com.galrotix.sdk.nads.ad.AdAdapter;
import com.galrotix.sdk.nads.ad.BannerAdAdapter;
import com.galrotix.sdk.nads.service.AdCtrlManager;

import java.util.HashSet;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final HashSet<String> failed = new HashSet<String>();
    private Activity activity;
    private AdListener listener = new AdListener();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public synchronized boolean isFailed(String type) {
        return failed.contains(type);
    }

    public synchronized void resetFail(String type) {
        failed.remove(type);
    }

    /** Loads an ad of the type unless one is ready or its last load failed. */
    public void cache(String type, String page) {
        AdAdapter current = AdCtrlManager.getInstance().getAdAdapter(type, page);
        if ((current != null && current.isReady()) || isFailed(type)) {
            return;
        }
        AdBase ad = new AdBase(type, "placeholder", page);
        if (activity == null) {
            synchronized (this) {
                failed.add(type);
            }
            listener.onAdError(ad, "no activity", null);
            return;
        }
        AdAdapter adapter;
        if ("banner".equals(type)) {
            View view = new View(activity);
            view.setBackgroundColor(Color.rgb(230, 126, 34));
            view.setMinimumWidth((int) (320 * AdSize.density));
            view.setMinimumHeight((int) (50 * AdSize.density));
            adapter = new BannerAdAdapter(ad, listener, view);
        } else {
            adapter = new AdAdapter(ad, listener);
        }
        AdCtrlManager.getInstance().putAdAdapter(type, adapter);
        listener.onAdLoadSucceeded(ad);
    }

    /** Drops the activity and every loaded ad. */
    public void release() {
        activity = null;
        AdCtrlManager.getInstance().clear();
    }
}
