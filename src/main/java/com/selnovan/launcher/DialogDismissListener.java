/*
 * Calls the launcher's onLauncherReady each time the dialog it is attached to is dismissed.
 */
package com.selnovan.launcher;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final Launcher launcher;

    DialogDismissListener(Launcher owner){
        this.launcher=owner;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        launcher.onLauncherReady();
    }
}
