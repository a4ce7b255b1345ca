/*
 * Negative button of the gesture delete confirmation dialog; it only cancels the dialog, so no
 * gestures are removed and the list is not reloaded.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

class GestureDeleteCancelListener implements DialogInterface.OnClickListener {
    final GestureDeleteClickListener parent;

    GestureDeleteCancelListener(GestureDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
