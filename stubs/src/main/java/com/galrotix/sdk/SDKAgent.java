// Stand-in for the galrotix ad SDK (an ad service, not served). Its banner is the project's own
// AdView; interstitials and videos are plain placeholders; UI work is posted to the main looper,
// so every call may come from any thread.
package com.galrotix.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.galrotix.sdk.ads.common.AdSize;
import com.galrotix.sdk.ads.model.AdBase;
import com.galrotix.sdk.nads.AdManager;
import com.galrotix.sdk.nads.ad.AdAdapter;
import com.galrotix.sdk.nads.service.AdCtrlManager;
import com.galrotix.sdk.nads.view.AdView;

public class SDKAgent {
    /** How long a placeholder video plays before it rewards. */
    public static final long VIDEO_MILLIS = 5000;
    private static final String[] TYPES = {"banner", "interstitial", "video"};
    private static AdView banner;

    public static void setAdListener(AdListener listener) {
        AdManager.getInstance().setAdListener(listener);
    }

    public static void onCreate(Activity act) {
        AdSize.density = act.getResources().getDisplayMetrics().density;
        AdManager.getInstance().setActivity(act);
    }

    public static void onLoadAds(Activity act) {
        for (String type : TYPES) {
            AdManager.getInstance().resetFail(type);
            AdManager.getInstance().cache(type, "main");
        }
    }

    public static boolean hasBanner(String page) {
        return isReady("banner", page);
    }

    public static boolean hasVideo(String page) {
        return isReady("video", page);
    }

    private static boolean isReady(String type, String page) {
        AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter(type, page);
        return adapter != null && adapter.isReady();
    }

    public static void showBanner(final Activity act, final int gravity) {
        BaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                boolean shown = banner != null && banner.getContext() == act;
                if (!shown) banner = new AdView(act);
                banner.setBannerGravity(gravity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        banner.getBannerHeight(), gravity | Gravity.CENTER_HORIZONTAL);
                if (shown) banner.setLayoutParams(params);
                else act.addContentView(banner, params);
            }
        });
    }

    public static void hideBanner(Activity act) {
        BaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (banner != null) removeBanner();
            }
        });
    }

    private static void removeBanner() {
        ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
    }

    public static void showInterstitial(String page) {
        showPlaceholder("interstitial", page, false);
    }

    public static void showVideo(String page) {
        showPlaceholder("video", page, true);
    }

    /**
     * Shows a full-screen placeholder for a loaded ad. A video rewards when it has played
     * VIDEO_MILLIS and then closes; an interstitial closes when tapped. Either loads the next
     * ad once closed.
     */
    private static void showPlaceholder(final String type, final String page, final boolean rewarded) {
        BaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                final AdListener listener = AdManager.getInstance().getAdListener();
                AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter(type, page);
                Activity activity = AdManager.getInstance().getActivity();
                if (adapter == null || !adapter.isReady() || activity == null) {
                    listener.onAdNoFound(new AdBase(type, "placeholder", page));
                    return;
                }
                adapter.setReady(false);
                DLog.d("show " + type + " " + page);
                final AdBase ad = adapter.getAdData();
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView text = new TextView(activity);
                text.setText(rewarded ? "Video ad" : "Ad - tap to close");
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!rewarded) dialog.dismiss();
                    }
                });
                dialog.setContentView(text);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onAdClosed(ad);
                        AdManager.getInstance().cache(type, page);
                    }
                });
                dialog.show();
                listener.onAdShow(ad);
                if (rewarded) {
                    BaseAgent.HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                listener.onRewarded(ad);
                                dialog.dismiss();
                            }
                        }
                    }, VIDEO_MILLIS);
                }
            }
        });
    }

    public static void showExit(final Activity act, final ExitListener listener) {
        BaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(act)
                        .setMessage("Exit the game?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onExit();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onNo();
                            }
                        })
                        .show();
            }
        });
    }

    /** Ends the game's activity; the process stays. */
    public static void exit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void onResume(Activity act) {
        if (banner != null) banner.setVisibility(View.VISIBLE);
    }

    public static void onPause(Activity act) {
        if (banner != null) banner.setVisibility(View.INVISIBLE);
    }

    public static void onDestroy(Activity act) {
        if (banner != null && banner.getContext() == act) removeBanner();
        if (AdManager.getInstance().getActivity() == act) AdManager.getInstance().release();
    }
}
