/*
 * Cancels the settings dialog on click and takes no other action, so the activity stays open.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

/**
 * 设置对话框取消监听器
 */
class SettingDialogCancelListener implements  DialogInterface.OnClickListener{

    final SettingActivity activity;

    SettingDialogCancelListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }
}
