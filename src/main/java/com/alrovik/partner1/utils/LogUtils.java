/*
 * Thin wrappers over android.util.Log that use a fixed tag unless one is given; String.valueOf
 * logs a null message as the text null.
 */
package com.alrovik.partner1.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AlrovikPartner";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
