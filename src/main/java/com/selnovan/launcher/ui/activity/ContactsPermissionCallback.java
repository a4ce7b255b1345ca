/*
 * Runs after contacts load once READ_CONTACTS is already granted, and does the same as the other
 * load callback: flip showingApps, update the mode views, then refresh the items.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

/**
 * 已有通讯录权限时加载联系人后的回调
 */
class ContactsPermissionCallback implements ResultListener {

    final SelectAppPermissionListener selectAppPermissionListener;

    ContactsPermissionCallback(SelectAppPermissionListener selectAppPermissionListener){
        this.selectAppPermissionListener = selectAppPermissionListener;
    }

    @Override
    public void onResult(Object object) {
        // The flag must flip before updateModeViews and refreshItems run, because both read it.
        selectAppPermissionListener.selectActivity.showingApps = !selectAppPermissionListener.selectActivity.showingApps;
        selectAppPermissionListener.selectActivity.updateModeViews();
        selectAppPermissionListener.selectActivity.refreshItems();
    }
}
