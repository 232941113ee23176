/*
 * Shows a rotating banner ad inside a RelativeLayout by polling a shared ad controller on a
 * Handler. Each tick of checkBanner looks up the banner adapter, puts its view in as the only
 * child when it changed, reports the show, asks AdManager to cache the next banner and schedules
 * the next tick. Attaching or becoming VISIBLE starts the tick chain, and detaching or becoming
 * INVISIBLE cancels it. The handler field doubles as the running flag, so only one chain is
 * scheduled at a time. reSize separately scales and shifts the whole layout to fit a container of
 * a given size.
 */
package com.galrotix.sdk.nads.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.fineboost.utils.ViewUtils;
import com.galrotix.sdk.ads.common.AdSize;
import com.galrotix.sdk.ads.common.AdType;
import com.galrotix.sdk.ads.model.AdBase;
import com.galrotix.sdk.nads.AdManager;
import com.galrotix.sdk.nads.ad.BannerAdAdapter;
import com.galrotix.sdk.nads.model.AdsData;
import com.galrotix.sdk.nads.service.AdCacheManager;
import com.galrotix.sdk.nads.service.AdConfigService;
import com.galrotix.sdk.nads.service.AdCtrlManager;

import java.util.ArrayList;

public class AdView extends RelativeLayout {
    private BannerAdAdapter bannerAdapter;
    /**
     * Delay in milliseconds before the next tick after a normal pass. No shown code changes it.
     */
    private int refreshInterval = 60 * 1000;

    /**
     * Null while polling is stopped. A non-null value means a tick chain is scheduled on it, and
     * startChecking and stopChecking use that as their flag.
     */
    private Handler handler;
    /**
     * A single instance, so that removeCallbacks in stopChecking can cancel whichever tick is
     * pending.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkBanner();
        }
    };

    private int bannerGravity;
    /**
     * Pixel height chosen in the constructor and returned by getBannerHeight.
     */
    private int bannerHeight;
    /**
     * Set by a tick before posting the swap; the posted runnable reads this field when it runs,
     * not when it was posted.
     */
    private View bannerView;
    /**
     * One poll tick. With no ready banner it clears the view, requests loading and retries in 5000
     * ms, as does a ready banner without a view. Otherwise it shows the ready view, requests the
     * next cache and reschedules after refreshInterval (60,000 ms).
     */
    public void checkBanner() {
        // hasBanner also stores the looked-up adapter in bannerAdapter.
        if (!hasBanner()) {
            removeAllViews();
            loadAds();
            handler.postDelayed(checkRunnable,5000);
            return;
        }
        try {
            bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter("banner", "");
            // When this second lookup finds no ready adapter, nothing is shown, but the code still
            // caches the next banner and reschedules after refreshInterval.
            if (bannerAdapter != null && bannerAdapter.isReady()) {
                View v = bannerAdapter.getBannerView();
                // A ready adapter without a view retries on the short 5000 ms delay instead of the
                // full refresh interval.
                if(v == null){
                    if(DLog.isDebug()){
                        DLog.d("NGAds_banner view is null");
                    }

                    //cache next
                    cacheNextBanner();
                    handler.postDelayed(checkRunnable, 5000);
                    return;
                }


                // The swap happens only when the container is empty or holds a different first
                // child, so the same view is not removed and re-added on every tick.
                if (getChildCount() == 0 || getChildAt(0) != v){
                    bannerView = v;
                    // The removal and addition run in a runnable posted to BaseAgent.HANDLER, so
                    // they happen after this tick returns, on that handler's thread.
                    BaseAgent.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            removeAllViews();
                            try {
                                // addView throws if the view still has another parent. The
                                // exception is logged, and the container stays empty until a later
                                // tick.
                                addView(bannerView);
                            }catch (Exception e){
                                DLog.e(e);
                            }
                        }
                    });
                }

                // Fires on every tick where a ready adapter gives a view, even when that view is
                // already shown. Any exception here is caught below, and the tick still
                // reschedules.
                bannerAdapter.adsListener.onAdShow(bannerAdapter.getAdData());
            }

            if(DLog.isDebug()){
                DLog.d("NGAds_checkBanner_start cache ad");
            }
            //cache next
            cacheNextBanner();

        } catch (Exception e) {
            DLog.e("AdView loadNextAd e",e);
        }

        // Reached after a shown banner, after the not-ready branch and after a caught exception,
        // so the chain keeps going in all three cases.
        handler.postDelayed(checkRunnable, refreshInterval);

    }

    /**
     * Asks AdCacheManager to sort the configured banner entries into three lists. Only whether the
     * failed-to-reload list is empty decides the next step. With no configured entries, or with
     * any entry in that list, no cache is requested here.
     */
    private void loadAds(){
        ArrayList<AdsData> adsDatas = AdConfigService.getInstance().allAdDatas.get(AdType.TYPE_BANNER_HASH);
        ArrayList<AdBase> adsList = new ArrayList<AdBase>(4);
        ArrayList<AdBase> sleepAdBases = new ArrayList<AdBase>(4);
        ArrayList<AdBase> needLoadForFailedAdBase = new ArrayList<>(4);
        AdCacheManager.getInstance().chooseAds("banner",adsDatas,needLoadForFailedAdBase,adsList,sleepAdBases);
        if (adsDatas != null && adsDatas.size() > 0) {
            if(needLoadForFailedAdBase.isEmpty()){
                //cache next
                cacheNextBanner();
            }
        }
    }

    /**
     * Clears the banner failure state first, then asks AdManager to cache a banner, in that order.
     */
    public void cacheNextBanner(){
        AdManager.getInstance().resetFail("banner");
        AdManager.getInstance().cache("banner","banner");
    }

    /**
     * Has a side effect: it overwrites bannerAdapter, which getBanner returns.
     */
    public boolean hasBanner() {
        bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter("banner", "");
        return bannerAdapter != null && bannerAdapter.isReady() ;
    }


    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are centered horizontally and placed at the bottom.
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        // The layout has no children yet at construction. If the measured height is 0 or less, the
        // fallback below applies.
        if(AdConfigService.banner_style != 0){
            int spec = MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.UNSPECIFIED);
            this.measure(spec, spec);
            bannerHeight = this.getMeasuredHeight();
        }

        if(bannerHeight <= 0){
            // Converts 50 dp to pixels. For example, density 2.0 gives 100 px, and density 2.625
            // gives 131.25, which the cast truncates to 131.
            bannerHeight = (int) (50 * AdSize.density);
        }
    }

    public void setBannerGravity(int gravity) {
        this.bannerGravity = gravity;
    }

    public int getBannerHeight(){
        return bannerHeight;
    }



    /**
     * 调整广告大小和显示区域
     *
     * @param containerWidth  Banner所在View的宽度
     * @param containerHeight Banner所在View的高度
     */
    public void reSize(int containerWidth, int containerHeight) {
        // Needs layout params with positive width and height. Negative MATCH_PARENT or
        // WRAP_CONTENT values, or a zero height, make the ratios below meaningless.
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = params.height;
        int width = params.width;

        //viewAspectRatio < appAspectRatio,以高度匹配为基准
        float scale;
        // Example: params 320x50 (ratio 6.4) in a 1080x1920 container (ratio 0.5625). Since 6.4 is
        // not less than 0.5625, the width branch is used and scale = 1080 / 320 = 3.375.
        if (width * 1.0f / (height * 1.0f) < containerWidth * 1.0f / (containerHeight * 1.0f)) {
            scale = containerHeight * 1.0f / height;

        } else {//以宽度匹配为基准
            scale = containerWidth * 1.0f / width;

        }



        //顶部位移
        final float transY = -(height - containerHeight) / 2.0f;
        ViewUtils.setTranslationX(this,-(width-containerWidth)/2.0f);
        ViewUtils.setTranslationY(this,transY);

        ViewUtils.setScaleX(this,scale);
        ViewUtils.setScaleY(this,scale);
        // Clears any earlier rotation so that only the scale and shift apply.
        ViewUtils.setRotation(this,0);
    }

    /**
     * Returns the adapter from the latest lookup by hasBanner or checkBanner. It may be null.
     */
    public BannerAdAdapter getBanner() {
        return bannerAdapter;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopChecking();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startChecking();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE and INVISIBLE are handled. GONE leaves polling as it is.
        if (visibility == VISIBLE) {
            startChecking();
        }else if(visibility == INVISIBLE){
            stopChecking();
        }
    }

    /**
     * Drops pending ticks and clears the handler, so the next startChecking creates a new one and
     * ticks at once. A second call does nothing.
     */
    private void stopChecking(){
        if(handler != null){
            handler.removeCallbacks(checkRunnable);
            handler = null;
        }

    }

    private void startChecking(){
        // The null check stops a second chain when both attach and visibility callbacks fire. new
        // Handler() binds to the calling thread's Looper.
        if(handler == null){
            handler = new Handler();
            handler.post(checkRunnable);
        }

    }

}
