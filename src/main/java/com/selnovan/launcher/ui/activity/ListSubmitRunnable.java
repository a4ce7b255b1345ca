/*
 * Hands a prepared list to the activity's adapter when run.
 */
package com.selnovan.launcher.ui.activity;

import java.util.List;

/**
 * 列表提交的Runnable
 */
class ListSubmitRunnable implements Runnable {

    final SelectAppActivity selectActivity;
    final List items;

    ListSubmitRunnable(SelectAppActivity selectActivity, List items){
        this.selectActivity = selectActivity;
        this.items = items;
    }

    @Override
    public void run() {
        // An empty list is skipped, so the adapter keeps its old items rather than going blank.
        if (items.size() > 0) {
            selectActivity.appsAdapter.setItems(items);
        }
    }
}
