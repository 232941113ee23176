// Stand-in for the galrotix ad SDK's core (not served): the main looper's handler.
package com.fineboost.core.plugin;

import android.os.Handler;
import android.os.Looper;

public class BaseAgent {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
