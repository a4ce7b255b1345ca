/*
 * Finishes the settings activity when its close button is clicked.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

/**
 *关闭设置按钮监听器
 */
class SettingCloseListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingCloseListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
