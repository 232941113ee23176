package com.peldera.basketball.league;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Log;

import com.android.vending.BillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Plays the device and Unity's side for the tests and the start example. */
final class TestHost {
    private static final List<ActivityController<GameActivity>> started = new ArrayList<ActivityController<GameActivity>>();

    /**
     * Binds the Play Store billing stand-in, as a device's Play Store would be. The billing
     * library's set-up task then runs on the main looper, so that it is done once start() idles.
     */
    static void bindBilling(BillingService service) {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                task.run();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", BillingService.class.getName()), service);
    }

    static GameActivity start() {
        started.add(Robolectric.buildActivity(GameActivity.class).setup());
        idle();
        return last().get();
    }

    static ActivityController<GameActivity> last() {
        return started.get(started.size() - 1);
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

    /** Ends the started activities, newest first, and clears the settings given to this machine. */
    static void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("mta.") || name.startsWith("playgames.")) {
                System.clearProperty(name);
            }
        }
    }
}
