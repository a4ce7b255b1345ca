/*
 * Receives each gesture finished on the add-gesture overlay and posts a GestureRecognizeTask to
 * the main thread; the manager, context, dialog and callback it holds are read by that task and by
 * SaveGestureClickListener.
 */
package com.selnovan.launcher.util;

import android.app.Dialog;
import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;

import com.selnovan.launcher.listener.ResultListener;

class GesturePerformedListener implements GestureOverlayView.OnGesturePerformedListener {
    final GestureManager manager;
    final Context context;
    final Dialog dialog;
    final ResultListener callback;

    GesturePerformedListener(GestureManager manager, Context context, Dialog dialog, ResultListener listener) {
        this.manager = manager;
        this.context = context;
        this.dialog = dialog;
        this.callback = listener;
    }

    public void onGesturePerformed(GestureOverlayView gestureOverlayView, Gesture gesture) {
        LauncherUtils.runOnMainThread(new GestureRecognizeTask(this, gesture));
    }
}
