// Stand-in for the galrotix ad SDK's logger (not served): logs under "NGAds".
package com.fineboost.utils;

import android.util.Log;

public class DLog {
    private static final String TAG = "NGAds";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
