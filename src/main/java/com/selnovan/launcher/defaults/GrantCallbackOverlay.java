/*
 * Acts on the answer to the platform overlay prompt: true has the manager open this app's overlay
 * settings screen, and false has the manager show its fallback dialog.
 */
package com.selnovan.launcher.defaults;

import android.content.Context;

/** Standard android.provider.Settings overlay request (API 23+). */
class GrantCallbackOverlay implements PermissionCallback {
    final FloatPermissionManager owner;
    final Context context;

    GrantCallbackOverlay(FloatPermissionManager manager, Context c) {
        this.owner = manager;
        this.context = c;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            owner.openOverlaySettings(this.context);
            return;
        }
        owner.showFallbackDialog(this.context);
    }
}
