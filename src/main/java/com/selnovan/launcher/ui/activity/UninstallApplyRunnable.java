/*
 * Main-thread step of the uninstall screen's load; it gives the list built by UninstallLoadTask to
 * the activity's adapter.
 */
package com.selnovan.launcher.ui.activity;

import java.util.ArrayList;

class UninstallApplyRunnable implements Runnable {
    final UninstallLoadTask parent;
    final ArrayList list;

    UninstallApplyRunnable(UninstallLoadTask loadTask, ArrayList list) {
        parent = loadTask;
        this.list = list;
    }

    @Override
    public void run() {
        parent.activity.adapter.setItems(list);
    }
}
