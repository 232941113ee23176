/*
 * Checks GameActivity's start-up logging, the signature hash, the share and rate intents, toast
 * messaging, back-key handling and the static reward counter. Each test uses an activity from
 * TestHost, whose teardown ends the activities and clears the test properties.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    @Test
    public void startsThroughAdsAnalyticsAndBilling() {
        GameActivity activity = TestHost.start();
        // Start-up logs the analytics SDK start and the Umeng init with the package name, then
        // opens the Main page.
        assertTrue(TestHost.logs("MTA").contains("started, SDK 3.3.1"));
        assertTrue(TestHost.logs("Umeng").contains("init com.peldera.basketball.league deviceType=1"));
        assertTrue(TestHost.logs("Umeng").contains("onPageStart Main"));
        assertNotNull(GameActivity.mBillingP);
        assertEquals("1.0", activity.getVersionName());
    }

    @Test
    public void hashKeyIsBase64Sha1OfTheSignature() throws Exception {
        GameActivity activity = TestHost.start();
        byte[] cert = {1, 2, 3, 4, 5};
        // This edits the package manager's own record, so getHashKey reads the new signature.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.signatures = new Signature[]{new Signature(cert)};
        // The expected value is computed the same way, SHA-1 then Base64 DEFAULT, so its trailing
        // newline must match too.
        String expected = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(cert), Base64.DEFAULT);
        assertEquals(expected, activity.getHashKey());
    }

    @Test
    public void shareAndRateOpenTheMarketLink() {
        GameActivity activity = TestHost.start();
        activity.googleShare();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Basketball Tournament - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text and the rate link both point at the package's market details page.
        assertEquals("Tap market://details?id=com.peldera.basketball.league to start.", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.googleLike();
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.peldera.basketball.league", like.getDataString());
    }

    @Test
    public void postMsgToastsAndBackKeyIsIgnored() {
        GameActivity activity = TestHost.start();
        GameActivity.PostMsg("hello");
        TestHost.idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // Back is swallowed; the activity is not finishing afterwards.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardCounterResets() {
        // sReward is static; the getter returns it and the reset sets it to 0.
        GameActivity.sReward = 3;
        assertEquals(3, GameActivity.GoogleGetReward());
        GameActivity.GoogleResetReward();
        assertEquals(0, GameActivity.GoogleGetReward());
    }
}
