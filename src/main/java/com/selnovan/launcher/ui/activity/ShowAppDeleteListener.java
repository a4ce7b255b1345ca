/*
 * On click, opens a dialog asking the user to confirm deleting the gesture that the activity
 * shows.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

/**
 * 弹出删除手势确认对话框的监听器
 */
class ShowAppDeleteListener implements View.OnClickListener {

    final ShowAppActivity activity;

    ShowAppDeleteListener(ShowAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        // The confirm listener removes the gesture and closes the screen, while the cancel
        // listener's handler is empty. Both receive this listener to reach the activity.
        new AlertDialogBuilder(activity)

                .setTitle(R.string.gesture_dialog_message)
                .setMessage(R.string.dialog_gesture_delete_message)
                .setPositiveButton(R.string.btn_delete_gesture_confirm, new ShowAppPositiveListener(this))
                .setNegativeButton(R.string.btn_delete_gesture_cancel, new ShowAppNegativeListener(this))
                .show();

    }
}
