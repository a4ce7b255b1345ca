/*
 * Stand-in for the handwriting vendor SDK's logger (CloudLog), which cannot be had: it writes to
 * android.util.Log.
 */
package com.velvalia.hcicloudsdk.common.utils;

import android.util.Log;

public class CloudLog {
    public static void t(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
