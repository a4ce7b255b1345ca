/*
 * Stand-in for the handwriting vendor SDK's system layer (HciCloudSys), which cannot be had. The
 * real hciInit checks the app's licence file and keys with the vendor; this stand-in answers as a
 * licence server that cannot be reached would: it always refuses, with a non-zero error code.
 */
package com.velvalia.hcicloudsdk.api;

import android.content.Context;

public class HciCloudSys {
    /** The vendor's "licence could not be checked" answer. */
    public static final int ERR_AUTH_UNREACHABLE = 111;

    public static int hciInit(String config, Context context) {
        return ERR_AUTH_UNREACHABLE;
    }

    public static int hciRelease() {
        return 0;
    }
}
