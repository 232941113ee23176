/*
 * Robolectric tests of GameActivity's in-app billing. Each test binds a billing service, or makes
 * the billing action unbindable, and starts the activity through TestHost. It then calls DoBilling
 * and checks GetBillingStatus, toasts and the messages logged for Unity. The status values seen
 * are 2 after a failed attempt, 0 while a paid purchase waits on its buy screen, and 1 once the
 * purchase result arrives. TestHost.tearDown in @After ends the started activities and clears the
 * mta. and playgames. properties, so state does not carry between tests.
 */
package com.peldera.basketball.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    /** Answers every buy request as paid: set in the tests alone. */
    static class PaidBillingService extends BillingService {
        @Override
        protected Bundle buyIntent(String sku, String developerPayload) {
            // 0 is the billing OK code, as in the RESPONSE_CODE extra of the paid test. With it,
            // the activity goes on to start the BUY_INTENT.
            Bundle bundle = response(0);
            // FLAG_IMMUTABLE keeps PendingIntent.getActivity valid on Android 12 and later.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("com.android.vending.BUY"), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }
    }

    @Test
    public void unpaidPurchaseEndsInError() {
        // The plain service's reply leads to status 2, with no toast, because the service itself
        // was reachable, and no success message.
        TestHost.bindBilling(new BillingService());
        GameActivity activity = TestHost.start();
        activity.DoBilling("iap_1");
        TestHost.idle();
        assertEquals(2, GameActivity.GetBillingStatus());
        assertNull("billing was ready: no toast", ShadowToast.getTextOfLatestToast());
        assertFalse(TestHost.unity().contains(TestHost.msg("OnMessageBillingSuccess", "iap_1")));
    }

    @Test
    public void withoutBillingServiceToastsAndFails() {
        // Binding to the billing action fails, so the activity shows its upgrade toast and the
        // purchase ends in status 2.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        GameActivity activity = TestHost.start();
        activity.DoBilling("iap_1");
        TestHost.idle();
        assertEquals("In-app billing service is unavailable, please upgrade Android Market/Play to new version.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(2, GameActivity.GetBillingStatus());
    }

    @Test
    public void paidPurchaseIsReportedToUnity() {
        TestHost.bindBilling(new PaidBillingService());
        GameActivity activity = TestHost.start();
        activity.DoBilling("iap_3");
        TestHost.idle();
        // 0 here means the buy screen was started for result and the purchase is pending.
        assertEquals(0, GameActivity.GetBillingStatus());
        Intent buy = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This result carries product iap_3 and an empty signature. The activity still reports
        // success for it, moving the status to 1.
        Intent data = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"iap_3\",\"purchaseToken\":\"token-3\",\"purchaseTime\":0}")
                .putExtra("INAPP_DATA_SIGNATURE", "");
        shadowOf(activity).receiveResult(buy, Activity.RESULT_OK, data);
        assertEquals(1, GameActivity.GetBillingStatus());
        assertTrue(TestHost.unity().contains(TestHost.msg("OnMessageBillingSuccess", "iap_3")));
    }

    @Test
    public void pricesOfKnownAndUnknownProducts() {
        // The activity is built without setup, so onCreate does not run; the price lookup needs
        // none of it.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).get();
        // iap_7 and iap_12 have listed prices. An unknown id and null both give 0.
        assertEquals(0.99f, activity.getProductPrice("iap_7"), 0f);
        assertEquals(99.99f, activity.getProductPrice("iap_12"), 0f);
        assertEquals(0f, activity.getProductPrice("iap_13"), 0f);
        assertEquals(0f, activity.getProductPrice(null), 0f);
    }
}
