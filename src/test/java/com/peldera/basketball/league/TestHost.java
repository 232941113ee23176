package com.peldera.basketball.league;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Log;

import com.android.vending.BillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays the device and Unity's side for the tests and the start example. */
final class TestHost {
    /** Binds the Play Store billing stand-in, as a device's Play Store would be. */
    static void bindBilling(BillingService service) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", BillingService.class.getName()), service);
    }

    static GameActivity start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages that Unity's "GlobalData" object received. */
    static List<String> unity() {
        return logs("Unity");
    }

    static String msg(String method, String message) {
        return "GlobalData." + method + "(" + message + ")";
    }

    /** Clears the settings that the tests give this machine. */
    static void clearSettings() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("mta.") || name.startsWith("playgames.")) {
                System.clearProperty(name);
            }
        }
    }
}
