package com.peldera.basketball.league;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.android.vending.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Android (Robolectric) launches GameActivity and this plays Unity's scripts, calling
 * GameActivity in the order a game does. Every log line, Unity's messages among them, goes to
 * stdout. Run it with: mvn test -Dtest=UnityHostExample [-Dmta.scale=100 ...]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        TestHost.bindBilling(new BillingService());
        GameActivity game = TestHost.start();
        game.checkHasBanner();
        game.showBanner(true, true);
        game.showPauseInterstitial(0);
        game.checkHasVideo();
        game.showVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        game.initGooglePlus();
        game.googleLogin();
        TestHost.idle();
        game.googleUploadLB(1200, 0);
        game.DoBilling("iap_1");
        TestHost.idle();
        System.out.println("GetBillingStatus: " + GameActivity.GetBillingStatus());
        game.umengStartLv("1");
        game.exitGame();
        TestHost.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        System.out.println("game ended: " + game.isFinishing());
        TestHost.tearDown();
    }
}
