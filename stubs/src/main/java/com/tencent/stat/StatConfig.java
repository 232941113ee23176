// Stand-in for Tencent MTA (not served, its server can't be had). The online parameters that MTA's
// server would push come from this machine's system properties "mta." + key, e.g. -Dmta.scale=100.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String getCustomProperty(String key, String defaultValue) {
        return System.getProperty("mta." + key, defaultValue);
    }
}
