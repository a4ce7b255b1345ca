/*
 * On click, asks the user to confirm switching the gesture type in a dialog. The wording follows
 * the current gesture type, and each button gets its own listener.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

/**
 * 弹出删除手势确认对话框的监听器
 */
class GestureListDeleteListener implements View.OnClickListener {

    final GestureListActivity activity;

    GestureListDeleteListener(GestureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 提示文字随当前手势类型而定
        int messageRes = GestureManager.isCustomGesture ? R.string.change_default_gesture_tips : R.string.change_custom_gesture_tips;
        String message = activity.getString(messageRes);
        // Both button listeners receive this listener, which gives them a route back to the
        // activity. The dialog is built and shown in one chain.
        new AlertDialogBuilder(activity)
                .setTitle(R.string.gesture_dialog_message)
                .setMessage(message)
                .setPositiveButton(R.string.btn_delete_gesture_confirm, new GestureDialogConfirmListener(this))
                .setNegativeButton(R.string.btn_delete_gesture_cancel, new GestureDialogNoopListener(this))
                .show();
    }
}
