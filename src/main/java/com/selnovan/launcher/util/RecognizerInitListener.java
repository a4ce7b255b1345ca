/*
 * Init callback for the recognizer that VoiceRecognizer creates; any non-zero code shows a long
 * toast of the failure text followed by the code.
 */
package com.selnovan.launcher.util;

import com.iflytek.cloud.InitListener;

import com.selnovan.launcher.R;

class RecognizerInitListener implements InitListener {
    final VoiceRecognizer recognizer;

    RecognizerInitListener(VoiceRecognizer v) {
        this.recognizer = v;
    }

    @Override
    public void onInit(int code) {
        if (code != 0) {
            ToastUtil.showLongToast(recognizer.context.getString(R.string.init_voice_fail_tips) + code);
        }
    }
}
