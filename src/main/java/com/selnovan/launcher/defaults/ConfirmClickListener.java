/*
 * Handles the positive button of the permission prompt by reporting true to the stored callback.
 */
package com.selnovan.launcher.defaults;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FloatPermissionManager owner;
    final PermissionCallback callback;

    ConfirmClickListener(FloatPermissionManager manager, PermissionCallback cb) {
        this.owner = manager;
        this.callback = cb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If handling true throws, the same callback gets false, so a failed grant action falls
        // into that callback's refusal path, which for the grant callbacks is the fallback dialog.
        try {
            this.callback.onResult(true);
        } catch (Exception e) {
            this.callback.onResult(false);
        }
    }
}
