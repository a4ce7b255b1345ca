/*
 * Positive-button listener for the manual-permission fallback dialog; it keeps the manager, and
 * its onClick takes no action of its own.
 */
package com.selnovan.launcher.defaults;

import android.content.DialogInterface;

class FallbackConfirmListener implements DialogInterface.OnClickListener {
    final FloatPermissionManager owner;

    FallbackConfirmListener(FloatPermissionManager manager) {
        this.owner = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
