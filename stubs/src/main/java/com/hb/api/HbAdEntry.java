/* Stand-in for the HB ad SDK (an ad service that can't be had here): not the vendor's code. */
package com.hb.api;

import android.app.Activity;
import android.content.Context;

/** The SDK is set up by attachBaseContext then onApplicationCreate, until onDestory. */
public class HbAdEntry {
    private static Context base;
    private static boolean setUp;

    public static void attachBaseContext(Context context) {
        base = context;
    }

    public static void onApplicationCreate() {
        setUp = base != null;
    }

    public static void onDestory(Activity activity) {
        base = null;
        setUp = false;
    }

    static boolean isSetUp() {
        return setUp;
    }
}
