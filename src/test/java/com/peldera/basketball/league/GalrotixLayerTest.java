/*
 * Tests the galrotix ad layer that GameActivity picks when no mta.scale property is set. The tests
 * cover the banner AdView the activity adds to its content frame, interstitial gating, rewarded
 * video reaching Unity, the exit dialog, AdView's timed refresh and retry, AdView sizing, and
 * HomeWatcher's filtering. Time-based behaviour is driven by advancing the paused main looper's
 * clock. Banner identity is checked against the view held in AdCtrlManager's registry.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.SDKAgent;
import com.galrotix.sdk.ads.model.AdBase;
import com.galrotix.sdk.nads.ad.BannerAdAdapter;
import com.galrotix.sdk.nads.service.AdCtrlManager;
import com.galrotix.sdk.nads.view.AdView;
import com.galrotix.sdk.nads.view.HomeWatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalrotixLayerTest {
    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    private static AdView adView(GameActivity activity) {
        // Only direct children of the content frame are searched; null means the banner view has
        // been removed.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) return (AdView) content.getChildAt(i);
        }
        return null;
    }

    private static void idleFor(long seconds) {
        // Moves the main looper's clock forward, so delayed posts such as AdView's refresh and
        // retry run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View loadedBanner() {
        // The banner view registered under "banner"; the tests compare the AdView's child to it by
        // identity.
        return ((BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter("banner", "")).getBannerView();
    }

    @Test
    public void bannerShowsTheLoadedViewAndHides() {
        GameActivity activity = TestHost.start();
        activity.checkHasBanner();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageCheckBanner", "true")));
        activity.showBanner(true, true);
        TestHost.idle();
        assertSame(loadedBanner(), adView(activity).getChildAt(0));
        // Pausing the activity hides the AdView, which stops its polling, and logs onPageEnd under
        // Umeng. Resuming makes it visible again.
        TestHost.last().pause();
        assertEquals("paused: polling stops", View.INVISIBLE, adView(activity).getVisibility());
        assertTrue(TestHost.logs("Umeng").contains("onPageEnd Main"));
        TestHost.last().resume();
        assertEquals(View.VISIBLE, adView(activity).getVisibility());
        // Hiding removes the AdView from the content frame altogether, so the lookup then finds
        // nothing.
        activity.showBanner(false, true);
        TestHost.idle();
        assertNull(adView(activity));
    }

    @Test
    public void interstitialIsShownUnderItsKeyOnceTheLastOneCloses() {
        GameActivity activity = TestHost.start();
        // Start-up already shows a "home" interstitial. A pause interstitial is refused until that
        // dialog is dismissed.
        assertTrue("start-up shows one", TestHost.logs("NGAds").contains("show interstitial home"));
        activity.showPauseInterstitial(1);
        TestHost.idle();
        assertFalse(TestHost.logs("NGAds").contains("show interstitial success"));
        ShadowDialog.getLatestDialog().dismiss();
        activity.showPauseInterstitial(1);
        TestHost.idle();
        assertTrue(TestHost.logs("NGAds").contains("show interstitial success"));
    }

    @Test
    public void videoRewardReachesUnity() {
        GameActivity activity = TestHost.start();
        activity.showVideo();
        TestHost.idle();
        // Runs the clock through VIDEO_MILLIS in whole seconds, so the end of the simulated video
        // and its reward message are delivered.
        idleFor(SDKAgent.VIDEO_MILLIS / 1000);
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageVideo", "")));
    }

    @Test
    public void exitPromptYesEndsNoKeeps() {
        GameActivity activity = TestHost.start();
        activity.exitGame();
        TestHost.idle();
        // The negative button keeps the game running. Only the positive button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.idle();
        assertFalse(activity.isFinishing());
        activity.exitGame();
        TestHost.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adViewPollsRetriesAndStopsWhileInvisible() {
        GameActivity activity = TestHost.start();
        activity.showBanner(true, true);
        TestHost.idle();
        AdView view = adView(activity);
        View first = loadedBanner();
        // Once the registry is cleared at t=0, the shown banner stays through 59 s. At 60 s the
        // refresh finds no ready banner and empties the view.
        AdCtrlManager.getInstance().clear();
        idleFor(59);
        assertSame(first, view.getChildAt(0));
        idleFor(1);
        assertEquals("no ready banner: emptied", 0, view.getChildCount());
        // A new banner is loaded after the empty refresh. It is placed on the retry 5 s later, not
        // on the next 60 s cycle.
        View reloaded = loadedBanner();
        idleFor(5);
        assertSame("retried after 5 s", reloaded, view.getChildAt(0));

        View next = new View(activity);
        AdCtrlManager.getInstance().putAdAdapter("banner", new BannerAdAdapter(new AdBase("banner", "t", ""), new AdListener(), next));
        // While the view is invisible, 120 s pass without a swap. Becoming visible shows the
        // waiting adapter's view at once.
        view.setVisibility(View.INVISIBLE);
        idleFor(120);
        assertSame(reloaded, view.getChildAt(0));
        view.setVisibility(View.VISIBLE);
        TestHost.idle();
        assertSame(next, view.getChildAt(0));

        // An adapter with a null view counts as not ready. After the 60 s refresh this triggers
        // the same 5 s retry, which picks up the next adapter.
        AdCtrlManager.getInstance().putAdAdapter("banner", new BannerAdAdapter(new AdBase("banner", "t", ""), new AdListener(), null));
        idleFor(60);
        View after = new View(activity);
        AdCtrlManager.getInstance().putAdAdapter("banner", new BannerAdAdapter(new AdBase("banner", "t", ""), new AdListener(), after));
        idleFor(5);
        assertSame("no view: retried after 5 s", after, view.getChildAt(0));
    }

    @Test
    public void adViewDefaultsTo50dpAndScalesToItsContainer() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AdView view = new AdView(container.getContext());
        // The default banner height is 50 dp converted to pixels with the screen density.
        assertEquals((int) (50 * container.getResources().getDisplayMetrics().density), view.getBannerHeight());
        container.addView(view, new FrameLayout.LayoutParams(320, 50));
        // With a 320 px-wide container, reSize(1080, 1920) scales by 1080 / 320 = 3.375, and it
        // applies the same factor to both axes.
        view.reSize(1080, 1920);
        assertEquals(3.375f, view.getScaleX(), 0.0001f);
        assertEquals(3.375f, view.getScaleY(), 0.0001f);
    }

    @Test
    public void homeWatcherReportsHomeKeyOnlyWhileWatching() {
        // An array lets the anonymous listener change the count.
        final int[] presses = {0};
        HomeWatcher watcher = new HomeWatcher(RuntimeEnvironment.getApplication());
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                presses[0]++;
            }
        });
        watcher.startWatch();
        // Only reason "homekey" counts; "recentapps" is ignored, and after stopWatch nothing is
        // counted.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        TestHost.idle();
        assertEquals(1, presses[0]);
        watcher.stopWatch();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        TestHost.idle();
        assertEquals(1, presses[0]);
    }
}
