/*
 * Cancel handler for the gesture delete dialog. Its click handler is empty, so choosing cancel
 * keeps the gesture and the screen.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

class ShowAppNegativeListener implements DialogInterface.OnClickListener {

    final ShowAppDeleteListener showAppDeleteListener;

    ShowAppNegativeListener(ShowAppDeleteListener showAppDeleteListener){
        this.showAppDeleteListener = showAppDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
