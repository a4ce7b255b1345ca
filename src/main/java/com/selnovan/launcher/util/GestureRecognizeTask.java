package com.selnovan.launcher.util;

import android.gesture.Gesture;
import android.gesture.Prediction;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * Decides whether a drawn gesture duplicates a stored one, then either asks to replace it or saves
 * it directly.
 */
class GestureRecognizeTask implements Runnable {
    final GesturePerformedListener listener;
    final Gesture gesture;

    GestureRecognizeTask(GesturePerformedListener listener, Gesture gesture) {
        this.listener = listener;
        this.gesture = gesture;
    }

    public void run() {
        String recognizedGestureName = null;
        ArrayList<Prediction> recognizedGest = listener.manager.library.recognize(gesture);
        if (recognizedGest != null && recognizedGest.size() > 0) {
            double cScore = 0;
            for (Prediction gP : recognizedGest) {
                // Only predictions scoring above 2.0 count, and the highest of those wins. Below
                // that the gesture is treated as new.
                if ((gP.score > 2.0) && (gP.score > cScore)) {
                    recognizedGestureName = gP.name;
                    cScore = gP.score;
                }
            }

        }
        // The timestamp suffix gives each added gesture a distinct name, unless two are added in
        // the same millisecond.
        final String newGestureName = "custom" + System.currentTimeMillis();
        if (recognizedGestureName != null) {
            new AlertDialogBuilder(listener.context).setMessage(R.string.gesture_exists_hint).setTitle(R.string.commit).setPositiveButton(listener.context.getString(R.string.yes), new SaveGestureClickListener(this, recognizedGestureName, newGestureName)).setNegativeButton(listener.context.getString(R.string.no), new CancelClickListener(this)).show();
        } else {
            // The app picker opens and the callback runs only when the library save succeeded.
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
