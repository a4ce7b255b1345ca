/*
 * Cancels the dialog on click, which leaves the selection unsaved and the activity open.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

/**
 * 取消选中对话框的监听器
 */
class SelectAppCancelListener implements DialogInterface.OnClickListener {

    final SelectAppActivity selectActivity;

    SelectAppCancelListener(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // cancel() also fires any cancel listener set on the dialog.
        arg0.cancel();
    }
}
