// Stand-in for Tencent MTA (not served, its server can't be had): sessions are logged under "MTA".
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Nothing is sent here: resumes and pauses are only logged, and startStatService ignores its
 * context and app key, throwing MtaSDkException only when StatConfig.init was not called.
 */
public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                Log.i("MTA", "session resumed " + activity.getLocalClassName());
            }

            public void onActivityPaused(Activity activity) {
                Log.i("MTA", "session paused " + activity.getLocalClassName());
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        if (StatConfig.context == null) {
            throw new MtaSDkException("StatConfig.init was not called");
        }
        Log.i("MTA", "started, SDK " + sdkVersion);
    }
}
