package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

/**
 * Positive-button listener for the delete dialog built by ShowAppDeleteListener.
 */
class ShowAppPositiveListener implements DialogInterface.OnClickListener {

    final ShowAppDeleteListener showAppDeleteListener;

    ShowAppPositiveListener(ShowAppDeleteListener showAppDeleteListener){
        this.showAppDeleteListener = showAppDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
