/*
 * Stand-in for the handwriting vendor SDK's platform helpers (PlatformUtil), which cannot be had.
 */
package com.velvalia.hcicloudsdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.SecureRandom;

public class PlatformUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 0 without a connected network, otherwise the network's type plus one.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() + 1 : 0;
    }

    /**
     * Sixteen random hex digits.
     */
    public static String randomString() {
        return String.format("%016x", RANDOM.nextLong());
    }
}
