/*
 * Listener for the gesture mode dialog whose click does nothing, leaving the stored custom-gesture
 * setting and the shown list unchanged.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

class GestureDialogNoopListener implements DialogInterface.OnClickListener {
    final GestureListDeleteListener parent;

    GestureDialogNoopListener(GestureListDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
