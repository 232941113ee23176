// Stand-in for Umeng's game analytics (not served): each event is logged under "Umeng".
package com.umeng.analytics.game;

import android.util.Log;

/**
 * Events here are only logged and never reach Umeng, and no call keeps or checks any state between
 * calls.
 */
public class UMGameAgent {
    public static void startLevel(String level) {
        Log.i("Umeng", "startLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i("Umeng", "failLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i("Umeng", "finishLevel " + level);
    }

    public static void setPlayerLevel(int level) {
        Log.i("Umeng", "setPlayerLevel " + level);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i("Umeng", "pay " + money + " " + item + " " + number + " " + price + " " + source);
    }

    public static void use(String item, int number, double price) {
        Log.i("Umeng", "use " + item + " " + number + " " + price);
    }

    public static void buy(String item, int number, double price) {
        Log.i("Umeng", "buy " + item + " " + number + " " + price);
    }
}
