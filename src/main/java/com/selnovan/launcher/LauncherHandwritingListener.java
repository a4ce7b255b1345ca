/*
 * Passes handwriting engine status back to the launcher by posting a ClearStrokeRunnable to the
 * main thread; the status code is ignored.
 */
package com.selnovan.launcher;

import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.handwriting.StatusCallback;

class LauncherHandwritingListener implements StatusCallback {
    final Launcher launcher;

    LauncherHandwritingListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onStatus(int code) {
        LauncherUtils.runOnMainThread(new ClearStrokeRunnable(this));
    }
}
