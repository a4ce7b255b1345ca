/*
 * Visibility checker for the float ball overlay, backed by the helper's permission manager and
 * current activity.
 */
package com.selnovan.launcher.action;

import android.app.Activity;
import android.content.Context;

import com.selnovan.launcher.overlay.VisibilityChecker;

class PermissionVisibilityChecker implements VisibilityChecker {
    final FloatBallHelper helper;

    PermissionVisibilityChecker(FloatBallHelper owner) {
        helper = owner;
    }

    public void requestPermission(Activity act) {
        helper.permissionManager.requestFloatPermission(act);
    }

    /**
     * Requests the float permission for the helper's activity on every call and always reports
     * enabled.
     */
    @Override
    public boolean isEnabled() {
        requestPermission(helper.activity);
        return true;
    }

    @Override
    public boolean isAllowedIn(Context context) {
        return helper.permissionManager.hasFloatPermission(context);
    }
}
