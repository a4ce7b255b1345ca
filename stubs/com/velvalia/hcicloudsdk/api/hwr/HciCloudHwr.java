/*
 * Stand-in for the handwriting vendor SDK's recognition engine (HciCloudHwr), which cannot be had
 * and is not rebuilt. It sits behind HciCloudSys.hciInit, which always refuses, so every call
 * answers "not initialised" and recognises nothing.
 */
package com.velvalia.hcicloudsdk.api.hwr;

import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.hwr.HwrRecogResult;

public class HciCloudHwr {
    public static final int ERR_NOT_INIT = 101;

    public static int hciHwrInit(String config) {
        return ERR_NOT_INIT;
    }

    public static int hciHwrSessionStart(String config, Session session) {
        return ERR_NOT_INIT;
    }

    public static int hciHwrRecog(Session session, short[] strokes, String config, HwrRecogResult result) {
        return ERR_NOT_INIT;
    }

    public static int hciHwrSessionStop(Session session) {
        return ERR_NOT_INIT;
    }

    public static int hciHwrRelease() {
        return 0;
    }
}
