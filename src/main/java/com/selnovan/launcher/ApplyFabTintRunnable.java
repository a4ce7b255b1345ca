/*
 * Runs on the main thread once a blur task reports a result. It tints the options menu and the
 * edit-profile floating button with the configured accent color, then destroys the shared float
 * ball helper if one exists.
 */
package com.selnovan.launcher;

import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;

import com.selnovan.launcher.util.LauncherConfig;

class ApplyFabTintRunnable implements Runnable {
    final BlurBackgroundTask task;

    ApplyFabTintRunnable(BlurBackgroundTask owner){
        this.task = owner;
    }
    @Override
    public void run() {
        this.task.launcher.mFabOptions.applyTint(this.task.launcher, LauncherConfig.accentColor);
        ((FloatingActionButton) this.task.launcher.findViewById(R.id.fab_edit_profile)).setBackgroundTintList(ColorStateList.valueOf(LauncherConfig.accentColor));
        if (Launcher.floatBallHelper != null) {
            Launcher.floatBallHelper.destroy();
        }
    }
}
