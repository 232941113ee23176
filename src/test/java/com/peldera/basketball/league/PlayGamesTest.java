/*
 * Drives Google Play Games sign-in, sign-out, auto-login, the leaderboard screen and score upload
 * on a started activity. The player name comes from the playgames.player property, and
 * games-service calls are checked through the Games log tag. Each flow idles the main looper so
 * that the sign-in callbacks post their Unity messages first.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    /**
     * initGooglePlus runs before googleLogin. Idling lets the sign-in finish before the caller
     * checks results.
     */
    private GameActivity signedIn() {
        GameActivity activity = TestHost.start();
        activity.initGooglePlus();
        activity.googleLogin();
        TestHost.idle();
        return activity;
    }

    @Test
    public void signInSendsThePlayerNameAndLogoutStoresNoAutoLogin() {
        System.setProperty("playgames.player", "Ann");
        GameActivity activity = signedIn();
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageGoogleLogin", "true")));
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageGoogleUserName", "Ann")));
        // Status 1 means signed in; a second login only shows the already-logged-in toast.
        assertEquals(1, activity.googleLoginStatus());
        activity.googleLogin();
        TestHost.idle();
        assertEquals("You've already logged in Google Play.", ShadowToast.getTextOfLatestToast());

        activity.AutoLogin(true);
        assertTrue(activity.GetIsAutoLogin());
        // Logout sets the status to 0 and also clears the auto-login flag set just before.
        activity.googleLogout();
        TestHost.idle();
        assertEquals(0, activity.googleLoginStatus());
        assertFalse(activity.GetIsAutoLogin());
    }

    @Test
    public void playerWithoutNameIsNewPlayer() {
        signedIn();
        // With no playgames.player set, the name sent is "New Player".
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageGoogleUserName", "New Player")));
    }

    @Test
    public void leaderboardSignsInFirstAndOpensOnce() {
        GameActivity activity = TestHost.start();
        activity.initGooglePlus();
        // googleLB signs in first, then opens the leaderboard screen with request code 5001,
        // exactly once.
        activity.googleLB();
        TestHost.idle();
        assertEquals(1, activity.googleLoginStatus());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5001, opened.requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void scoreIsSubmittedOnlyWhenSignedIn() {
        GameActivity activity = TestHost.start();
        activity.initGooglePlus();
        // An upload before sign-in logs nothing. After sign-in the same call submits 42 to
        // leaderboard_levels.
        activity.googleUploadLB(42, 0);
        TestHost.idle();
        assertTrue(TestHost.logs("Games").isEmpty());
        activity.googleLogin();
        TestHost.idle();
        activity.googleUploadLB(42, 0);
        TestHost.idle();
        assertEquals("submitScore leaderboard_levels 42", TestHost.logs("Games").get(0));
    }
}
