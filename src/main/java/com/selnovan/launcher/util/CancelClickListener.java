/*
 * Handles a dialog's negative button, as used by the gesture-replace prompt, by cancelling it;
 * nothing is saved.
 */
package com.selnovan.launcher.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final GestureRecognizeTask task;

    CancelClickListener(GestureRecognizeTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
