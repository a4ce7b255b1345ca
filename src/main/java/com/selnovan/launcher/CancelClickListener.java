/*
 * Dialog button listener that only cancels the dialog; onClick never uses the stored launcher.
 */
package com.selnovan.launcher;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Launcher launcher;

    CancelClickListener(Launcher launcher){
        this.launcher=launcher;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
