/*
 * Toggles the select screen between its app list and its contact list, loading the contacts first
 * when they are missing. On Android 6.0 and later, loading needs READ_CONTACTS; without it the
 * listener only requests the permission and leaves the mode unchanged.
 */
package com.selnovan.launcher.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selnovan.launcher.util.GestureManager;

/**
 * 切换应用/联系人列表，必要时申请通讯录权限
 */
class SelectAppPermissionListener implements View.OnClickListener {

    final SelectAppActivity selectActivity;

    SelectAppPermissionListener(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }


    @Override
    public void onClick(View v) {
        if (selectActivity.contacts == null) {
            // Runtime permissions exist only from API 23, so older devices load the contacts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(selectActivity, Manifest.permission.READ_CONTACTS) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Request code 0 identifies this request in the activity's permission result.
                    ActivityCompat.requestPermissions(selectActivity, new String[]{Manifest.permission.READ_CONTACTS}, 0);
                    return;
                }else{
                    GestureManager.getInstance().loadContacts(new ContactsPermissionCallback(this));
                }
            } else {
                GestureManager.getInstance().loadContacts(new ContactsLoadCallback(this));
            }
        } else {
            // The contacts are already loaded, so the mode toggles at once with no reload.
            selectActivity.showingApps = !selectActivity.showingApps;
            selectActivity.updateModeViews();
            selectActivity.refreshItems();
        }
    }
}
