/*
 * Tests the SdkAgent ad layer, which setUp selects by setting mta.scale to 100 before each start.
 * startWithAllNetworks supplies ids for the fb, admob and unity networks. Banners are found by
 * their SDK view class among the content frame's children. With the default order fb's banner is
 * placed, and mta.ads_priority can put admob first. The tests also check video reward delivery,
 * Unity's skip handling and the case with no networks configured.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renbevia.sdkagent.SDKListener;
import com.renbevia.sdkagent.unity.UnityHelper;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkAgentLayerTest {
    @Before
    public void setUp() {
        // tearDown clears this with the other mta. properties.
        System.setProperty("mta.scale", "100");
    }

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    private static GameActivity startWithAllNetworks() {
        // Every network gets an id for each ad type, so each one can fill banner, interstitial and
        // video.
        System.setProperty("mta.ads_online_param", "{\"fb_ad\":{\"banner\":\"fb-b\",\"interstitial\":\"fb-i\",\"video\":\"fb-v\"},"
                + "\"admob_ad\":{\"appId\":\"am\",\"banner\":\"am-b\",\"interstitial\":\"am-i\",\"video\":\"am-v\"},"
                + "\"unity_ad\":{\"appId\":\"u-1\"}}");
        return TestHost.start();
    }

    /** The banner view of the given class that stands on the activity, or null. */
    private static View banner(GameActivity activity, Class<?> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // isInstance also matches subclasses of the given view class.
            if (type.isInstance(content.getChildAt(i))) return content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void firstNetworksBannerShowsAtTopAndHides() {
        GameActivity activity = startWithAllNetworks();
        activity.checkHasBanner();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageCheckBanner", "true")));
        activity.showBanner(true, true);
        // With default priority the fb banner is the one placed. isTop true gives TOP gravity, and
        // hiding sets GONE instead of removing the view.
        View fb = banner(activity, com.facebook.ads.AdView.class);
        assertEquals(View.VISIBLE, fb.getVisibility());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) fb.getLayoutParams()).gravity);
        activity.showBanner(false, true);
        assertEquals(View.GONE, fb.getVisibility());
    }

    @Test
    public void priorityPutsAdmobFirst() {
        // The higher number wins: admob 3 beats unity 2 and fb 1. So admob's view is shown at
        // BOTTOM for isTop false, and no fb view is attached.
        System.setProperty("mta.ads_priority", "{\"fb\":1,\"admob\":3,\"unity\":2}");
        GameActivity activity = startWithAllNetworks();
        activity.showBanner(true, false);
        View admob = banner(activity, com.google.android.gms.ads.AdView.class);
        assertEquals(View.VISIBLE, admob.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) admob.getLayoutParams()).gravity);
        assertEquals(null, banner(activity, com.facebook.ads.AdView.class));
    }

    @Test
    public void videoRewardReachesUnity() {
        GameActivity activity = startWithAllNetworks();
        activity.checkHasVideo();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageCheckVideo", "true")));
        activity.showVideo();
        TestHost.idle();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageVideo", "")));
    }

    @Test
    public void skippedUnityAdGivesNoReward() {
        final int[] rewards = {0};
        // This calls the Unity helper's finish callback directly. SKIPPED gives no
        // onVideoAdFinished, while COMPLETED gives one.
        UnityHelper unity = new UnityHelper(TestHost.start(), new SDKListener() {
            @Override
            public void onVideoAdFinished() {
                rewards[0]++;
            }
        });
        unity.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertEquals(0, rewards[0]);
        unity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertEquals(1, rewards[0]);
    }

    @Test
    public void noNetworkMeansNoBannerOrVideo() {
        // Scale 100 is set but no ads param is given, so no network has ids. Both checks report
        // false while the SdkAgent layer stays selected.
        GameActivity activity = TestHost.start();
        activity.checkHasBanner();
        activity.checkHasVideo();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageCheckBanner", "false")));
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageCheckVideo", "false")));
        assertFalse(AdPlugin.mIsAgent);
    }
}
