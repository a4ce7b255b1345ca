/*
 * Result callback that shows the received text in the result view; data must be a String or null,
 * or the cast throws.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

class VoiceResultCallback implements ResultListener {
    final VoiceActivity activity;

    VoiceResultCallback(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.tv_result.setText((String) data);
    }
}
