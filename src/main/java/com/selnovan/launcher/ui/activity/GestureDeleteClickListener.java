/*
 * Click handler for the Delete action shown when custom gestures exist; it opens a confirmation
 * dialog whose positive button clears the gestures and whose negative button only cancels.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

class GestureDeleteClickListener implements View.OnClickListener {
    final GestureLoadApplyRunnable parent;

    GestureDeleteClickListener(GestureLoadApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the apply runnable and its load task, so the dialog is
        // built on the gesture list activity as its context.
        new AlertDialogBuilder(parent.parent.activity)
                .setTitle(R.string.key_dialog_title_tips)
                .setMessage(R.string.gesture_delete_tips)
                .setPositiveButton(R.string.key_dialog_sure, new GestureDeleteConfirmListener(this))
                .setNegativeButton(R.string.key_dialog_cancle, new GestureDeleteCancelListener(this))
                .show();
    }
}
