/*
 * Click handler that stops speech recognition only while the voice icon is fully opaque.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;

class VoiceStopClickListener implements View.OnClickListener {
    final VoiceActivity activity;

    VoiceStopClickListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean opaque;
        // API 16 and later read the ImageView's image alpha, where 255 is opaque; older versions
        // compare the view alpha with 1.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            opaque = activity.iv_voice.getImageAlpha() == 255;
        } else {
            opaque = ViewCompat.getAlpha(activity.iv_voice) == 1.0F;
        }
        if (opaque) {
            activity.speechHelper.stop();
        }
    }
}
