/*
 * Dialog version of the confirm button: the positive choice saves the selection and finishes the
 * activity only if saveSelection returns true, and otherwise the screen stays.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

/**
 * 确认选中对话框的监听器
 */
class SelectAppDialogConfirmListener implements DialogInterface.OnClickListener {

    final SelectAppActivity selectActivity;

    SelectAppDialogConfirmListener(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (selectActivity.saveSelection()) {
            selectActivity.finish();
        }
    }
}
