/*
 * Handles the settings dialog's confirm button by choosing what to do from LauncherUtils device
 * checks.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.util.LauncherUtils;

/**
 * 设置对话框确认监听器
 */
class SettingDialogConfirmListener implements  DialogInterface.OnClickListener{

    final SettingActivity activity;

    SettingDialogConfirmListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        // In the usual case, one device check opens ProblemActivity, and every other device
        // launches DefaultActivity as a new task from the application context.
        if (!LauncherUtils.isOppoAndroidM()){
            if (LauncherUtils.isVivo()) {
                LauncherUtils.startActivity(activity, ProblemActivity.class);
            } else {
                LauncherUtils.startActivityNewTask(activity.getApplicationContext(), DefaultActivity.class,true);
            }
        }else if(LauncherUtils.isOppoAndroidM()) {
            // In the special case only a static flag on Launcher is set, and no screen opens.
            Launcher.homeKeySetsDefault = true;
        }
    }
}
