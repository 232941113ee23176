// Stand-in for Umeng's analytics (not served, its server can't be had): each event is logged
// under "Umeng" with all of its values.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        Log.i("Umeng", "onEventValue " + eventId + " " + map + " " + du);
    }

    public static void onPageStart(String page) {
        Log.i("Umeng", "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "onPageEnd " + page);
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "onPause " + context.getClass().getSimpleName());
    }
}
