/*
 * Handles the negative button of the permission prompt: it reports false to the stored callback,
 * then cancels the dialog, so the callback runs before the dialog closes.
 */
package com.selnovan.launcher.defaults;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FloatPermissionManager owner;
    final PermissionCallback callback;

    CancelClickListener(FloatPermissionManager manager, PermissionCallback cb) {
        this.owner = manager;
        this.callback = cb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onResult(false);
        dialog.cancel();
    }
}
