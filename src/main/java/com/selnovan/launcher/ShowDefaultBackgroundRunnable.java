/*
 * Main-thread fallback for when the source bitmap was recycled. It reapplies the shared wallpaper
 * bitmap if still valid, recycles nothing, and rechecks the default launcher if refreshAfter is
 * set.
 */
package com.selnovan.launcher;

class ShowDefaultBackgroundRunnable implements Runnable {
    final BlurBackgroundTask task;

    ShowDefaultBackgroundRunnable(BlurBackgroundTask owner) {
        this.task = owner;
    }

    @Override
    public void run() {
        if ((Launcher.wallpaperBitmap != null) && (!Launcher.wallpaperBitmap.isRecycled())) {
            this.task.launcher.iv_bkg.setImageBitmap(Launcher.wallpaperBitmap);
        }
        if (task.refreshAfter) {
            this.task.launcher.checkDefaultLauncher();
        }
    }
}
