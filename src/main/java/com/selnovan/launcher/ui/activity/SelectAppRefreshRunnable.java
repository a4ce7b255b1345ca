/*
 * Wraps loadSelectionData in a Runnable so the load can be posted or run on another thread.
 */
package com.selnovan.launcher.ui.activity;

/**
 * 加载选择数据的Runnable
 */
class SelectAppRefreshRunnable implements Runnable {

    final SelectAppActivity selectActivity;

    SelectAppRefreshRunnable(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void run() {
        selectActivity.loadSelectionData();
    }
}
