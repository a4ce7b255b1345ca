/*
 * Stand-in for the Umeng analytics SDK's UMConfigure (com.umeng.commonsdk), which is not served by
 * any registry. It only logs the init call; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init (stand-in, nothing sent) deviceType=" + deviceType);
    }
}
