/*
 * Runs after contacts load on the path that skips the runtime permission check. It flips the
 * activity between app and contact mode, then redraws the mode views and the list.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

/**
 * 加载联系人后的回调
 */
class ContactsLoadCallback implements ResultListener {

    final SelectAppPermissionListener selectAppPermissionListener;

    ContactsLoadCallback(SelectAppPermissionListener selectAppPermissionListener){
        this.selectAppPermissionListener = selectAppPermissionListener;
    }

    @Override
    public void onResult(Object object) {
        // The result object is ignored, because only the completion matters here.
        selectAppPermissionListener.selectActivity.showingApps = !selectAppPermissionListener.selectActivity.showingApps;
        selectAppPermissionListener.selectActivity.updateModeViews();
        selectAppPermissionListener.selectActivity.refreshItems();
    }
}
