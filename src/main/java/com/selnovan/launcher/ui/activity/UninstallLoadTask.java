/*
 * Takes the application's app list, sorts user apps ahead of system apps, and posts it to the main
 * thread for display.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;
import java.util.Collections;

class UninstallLoadTask implements Runnable {
    final UninstallAppActivity activity;

    UninstallLoadTask(UninstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList list = BaseApplication.getInstance().getAppInfos();
        try {
            // Any exception from the sort is swallowed, so the list is still shown, in whatever
            // order it then holds.
            Collections.sort(list, new SystemAppComparator(this));
        } catch (Exception e) {
        }
        LauncherUtils.runOnMainThread(new UninstallApplyRunnable(this, list));
    }
}
