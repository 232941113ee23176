/*
 * Tests how remote settings, supplied here through mta.* system properties, pick the ad layer and
 * configure the networks. The settings are cached in the "OnlineParam" shared preferences so later
 * launches keep them. The tests also check that Umeng event and pay calls log their values.
 * Several tests start the activity more than once to see what a later launch keeps.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineParamTest {
    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    private static SharedPreferences prefs(GameActivity activity) {
        return activity.getSharedPreferences("OnlineParam", 0);
    }

    @Test
    public void scaleChoosesTheLayerAndIsKeptForLaterLaunches() {
        // With no scale stored or given, the galrotix layer is used (mIsAgent true). Scale 100
        // switches to the SdkAgent layer and is stored, and a later launch with the property
        // cleared or blank keeps that stored 100.
        TestHost.start();
        assertTrue("no scale: galrotix layer", AdPlugin.mIsAgent);
        System.setProperty("mta.scale", "100");
        GameActivity activity = TestHost.start();
        assertFalse("scale 100: SdkAgent layer", AdPlugin.mIsAgent);
        assertEquals(100, prefs(activity).getInt("scale", 0));
        System.clearProperty("mta.scale");
        TestHost.start();
        assertFalse(AdPlugin.mIsAgent);
        System.setProperty("mta.scale", "");
        TestHost.start();
        assertFalse("blank scale: stored value", AdPlugin.mIsAgent);
    }

    @Test
    public void remoteNoneKeepsTheStoredValue() {
        String unity = "{\"unity_ad\":{\"appId\":\"u-1\"}}";
        System.setProperty("mta.ads_online_param", unity);
        TestHost.start();
        // A remote value of "none" keeps the stored JSON, and the unity appId is still parsed from
        // it.
        System.setProperty("mta.ads_online_param", "none");
        GameActivity activity = TestHost.start();
        assertEquals(unity, prefs(activity).getString("ads_online_param", "none"));
        assertEquals("u-1", AdPlugin.unityCfg.appId);
    }

    @Test
    public void adsOnlineParamConfiguresTheNetworks() {
        System.setProperty("mta.scale", "100");
        System.setProperty("mta.ads_online_param", "{\"fb_ad\":{\"banner\":\"fb-b\"},"
                + "\"admob_ad\":{\"appId\":\"none\",\"banner\":\"am-b\"},\"unity_ad\":{\"appId\":\"u-1\"}}");
        TestHost.start();
        assertEquals("fb-b", AdPlugin.fbCfg.bannerId);
        // A key absent from the JSON reads as "none", like the fb video id here.
        assertEquals("none", AdPlugin.fbCfg.videoId);
        assertEquals("am-b", AdPlugin.admobCfg.bannerId);
        assertEquals("u-1", AdPlugin.unityCfg.appId);
        // An AdMob appId of "none" skips AdMob, so nothing is logged under its tag.
        assertTrue("AdMob appId none: AdMob skipped", TestHost.logs("AdMob").isEmpty());
    }

    @Test
    public void umengEventsCarryTheirValues() {
        GameActivity activity = TestHost.start();
        activity.umengOnEventValue("level_end", "level", "3", 7);
        activity.umengPay(4.99f, "coins", 2);
        assertTrue(TestHost.logs("Umeng").contains("onEventValue level_end {level=3} 7"));
        // 4.99f printed as a double shows its float rounding, 4.989999771118164.
        assertTrue(TestHost.logs("Umeng").contains("pay 4.989999771118164 coins 2 1.0 1"));
    }
}
