/*
 * Stand-in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud), which cannot be had. The
 * stand-in recogniser needs no account, so the app id is not used.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
