/*
 * Built by requestVariantD; true passes the context captured when the request was made to
 * PermissionVariantD.applyPermission, and false makes the owning manager show its fallback dialog
 * instead.
 */
package com.selnovan.launcher.defaults;

import android.content.Context;

import com.selnovan.launcher.defaults.rom.PermissionVariantD;

/** ROM-specific grant callbacks: on confirm, run the matching permission request. */
class GrantCallbackVariantD implements PermissionCallback {
    final FloatPermissionManager owner;
    final Context context;

    GrantCallbackVariantD(FloatPermissionManager manager, Context c) {
        this.owner = manager;
        this.context = c;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            PermissionVariantD.applyPermission(this.context);
            return;
        }
        owner.showFallbackDialog(this.context);
    }
}
