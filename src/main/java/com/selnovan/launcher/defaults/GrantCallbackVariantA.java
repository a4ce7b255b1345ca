/*
 * Acts on the answer to the variant-A prompt: true passes the context captured at request time to
 * PermissionVariantA.applyPermission, and false shows the manager's fallback dialog.
 */
package com.selnovan.launcher.defaults;

import android.content.Context;

import com.selnovan.launcher.defaults.rom.PermissionVariantA;

class GrantCallbackVariantA implements PermissionCallback {
    final FloatPermissionManager owner;
    final Context context;

    GrantCallbackVariantA(FloatPermissionManager manager, Context c) {
        this.owner = manager;
        this.context = c;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            PermissionVariantA.applyPermission(this.context);
            return;
        }
        owner.showFallbackDialog(this.context);
    }
}
