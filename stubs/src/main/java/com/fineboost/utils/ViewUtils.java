// Stand-in for the galrotix ad SDK's view helpers (not served).
package com.fineboost.utils;

import android.view.View;

public class ViewUtils {
    public static void setTranslationX(View view, float x) {
        view.setTranslationX(x);
    }

    public static void setTranslationY(View view, float y) {
        view.setTranslationY(y);
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }

    public static void setRotation(View view, float rotation) {
        view.setRotation(rotation);
    }
}
