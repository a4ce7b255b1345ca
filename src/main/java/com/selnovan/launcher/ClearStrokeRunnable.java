/*
 * Attaches the launcher's stroke view to the shared handwriting recognizer and then starts
 * recognition with the launcher, setting the view before start is called.
 */
package com.selnovan.launcher;

import com.selnovan.launcher.handwriting.HandwritingRecognizer;

class ClearStrokeRunnable implements Runnable {
    final LauncherHandwritingListener owner;

    ClearStrokeRunnable(LauncherHandwritingListener owner){
        this.owner=owner;
    }

    @Override
    public void run() {
        HandwritingRecognizer.getInstance().setStrokeView(owner.launcher.mStrokeView);
        HandwritingRecognizer.getInstance().start(owner.launcher);
    }
}
