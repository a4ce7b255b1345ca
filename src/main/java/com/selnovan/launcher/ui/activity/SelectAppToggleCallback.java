/*
 * Flips the activity between app and contact mode once a result arrives, ignoring the result
 * value. It then updates the mode views and reloads the items, so both see the new flag.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

/**
 * 切换showingApps并刷新列表的回调
 */
class SelectAppToggleCallback implements ResultListener {

    final SelectAppActivity selectActivity;

    SelectAppToggleCallback(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void onResult(Object result) {
        selectActivity.showingApps = !selectActivity.showingApps;
        selectActivity.updateModeViews();
        selectActivity.refreshItems();
    }
}
