/*
 * Main-thread step after a blur. It shows the shared blurred bitmap if that bitmap is still
 * usable, then recycles the bitmap it replaced, so the old one is freed only after the view has
 * moved on. If refreshAfter is set, it then rechecks the default launcher.
 */
package com.selnovan.launcher;

class ShowBlurredBackgroundRunnable implements Runnable {
    final BlurBackgroundTask task;

    ShowBlurredBackgroundRunnable(BlurBackgroundTask owner) {
        this.task = owner;
    }

    @Override
    public void run() {
        if ((Launcher.wallpaperBitmap != null) && (!Launcher.wallpaperBitmap.isRecycled())) {
            this.task.launcher.iv_bkg.setImageBitmap(Launcher.wallpaperBitmap);
        }
        if ((task.previous != null) && (!task.previous.isRecycled())) {
            task.previous.recycle();
        }
        if (task.refreshAfter) {
            this.task.launcher.checkDefaultLauncher();
        }
    }
}
