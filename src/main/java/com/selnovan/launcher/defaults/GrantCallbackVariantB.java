/*
 * Acts on the answer to the variant-B prompt: true passes the context captured at request time to
 * PermissionVariantB.applyPermission, and false shows the manager's fallback dialog.
 */
package com.selnovan.launcher.defaults;

import android.content.Context;

import com.selnovan.launcher.defaults.rom.PermissionVariantB;

class GrantCallbackVariantB implements PermissionCallback {
    final FloatPermissionManager owner;
    final Context context;

    GrantCallbackVariantB(FloatPermissionManager manager, Context c) {
        this.owner = manager;
        this.context = c;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            PermissionVariantB.applyPermission(this.context);
            return;
        }
        owner.showFallbackDialog(this.context);
    }
}
