/*
 * Bound to the main looper, so clearing always runs on the UI thread whatever thread queued the
 * message; any message whose what is not 1 is ignored.
 */
package com.selnovan.launcher.handwriting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Clears the StrokeView's strokes when message 1 arrives; StrokeView schedules it after a pen-up.
 */
class ClearHandler extends Handler {
    private final StrokeView strokeView;

    ClearHandler(StrokeView strokeView) {
        super(Looper.getMainLooper());
        this.strokeView = strokeView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            strokeView.clearStrokes();
        }
    }
}
