/*
 * Pool job that writes the manager's bean list, read when run, through saveGestureList.
 */
package com.selnovan.launcher.util;

class SaveGesturesTask implements Runnable {
    final GestureManager manager;

    SaveGesturesTask(GestureManager manager) {
        this.manager = manager;
    }

    public void run() {
        GestureManager.saveGestureList(manager.gestureBeans);
    }
}
