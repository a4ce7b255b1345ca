/*
 * Recognizer callback: a non-empty result list goes to GestureManager.searchAsync, a null or empty
 * one shows a cannot-recognize toast; either way controller.show() then toggles the pad.
 */
package com.selnovan.launcher.overlay;

import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.handwriting.RecognizeCallback;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.ToastUtil;

import java.util.List;

class StrokeDoneListener implements RecognizeCallback {
    final OverlayController controller;

    StrokeDoneListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int status, List result) {
        if (result != null && result.size() > 0) {
            // The cast requires the controller's activity to be a Launcher.
            GestureManager.searchAsync(result, (Launcher) controller.activity);
        } else {
            ToastUtil.showToast(R.string.cannot_recognize_this_alphabet);
        }
        controller.show();
    }
}
