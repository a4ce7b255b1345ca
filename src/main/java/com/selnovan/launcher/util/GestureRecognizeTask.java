/*
 * On the main thread, compares a newly drawn gesture with the library. If a saved gesture scores
 * above the threshold, a prompt offers to replace it, handled by SaveGestureClickListener or
 * CancelClickListener. Otherwise the gesture is saved at once, the app picker opens for it, a
 * toast confirms it and the callback gets the new name.
 */
package com.selnovan.launcher.util;

import android.gesture.Gesture;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;


class GestureRecognizeTask implements Runnable {
    final GesturePerformedListener listener;
    final Gesture gesture;

    GestureRecognizeTask(GesturePerformedListener listener, Gesture gesture) {
        this.listener = listener;
        this.gesture = gesture;
    }

    public void run() {
        String recognizedGestureName = listener.manager.recognizeName(gesture);
        // Built before the branch so the prompt and the direct path both save under one name,
        // unique per millisecond.
        final String newGestureName = "custom" + System.currentTimeMillis();
        if (recognizedGestureName != null) {
            new AlertDialogBuilder(listener.context).setMessage(R.string.gesture_exists_hint).setTitle(R.string.commit).setPositiveButton(listener.context.getString(R.string.yes), new SaveGestureClickListener(this, recognizedGestureName, newGestureName)).setNegativeButton(listener.context.getString(R.string.no), new CancelClickListener(this)).show();
        } else {
            if (listener.manager.addGesture(gesture, listener.dialog, newGestureName)) {
                GestureBean bean = new GestureBean();
                bean.setName(newGestureName);
                GestureManager.getInstance().openSelectApp(listener.context, bean);
                ToastUtil.showToast(R.string.add_gesture_success);
                if (listener.callback != null) {
                    listener.callback.onResult(newGestureName);
                }
            }
        }
    }
}
