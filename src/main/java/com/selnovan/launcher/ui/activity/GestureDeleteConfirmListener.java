/*
 * Positive button of the delete confirmation; it asks the gesture manager to clear the gestures
 * and hands it a callback that reloads the list afterwards.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

import com.selnovan.launcher.util.GestureManager;

class GestureDeleteConfirmListener implements DialogInterface.OnClickListener {
    final GestureDeleteClickListener parent;

    GestureDeleteConfirmListener(GestureDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GestureManager.getInstance().clearGestures(new GestureDeleteCallback(this));
    }
}
