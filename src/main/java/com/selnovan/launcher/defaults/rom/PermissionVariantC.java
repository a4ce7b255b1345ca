/*
 * Delegates both the check and the request straight to GenericPermission, so variant C behaves
 * like any other device.
 */
package com.selnovan.launcher.defaults.rom;

import android.content.Context;

/**
 * Overlay permission of ROM variant C, in its generic form.
 */
public class PermissionVariantC {
    public static boolean checkPermission(Context context) {
        return GenericPermission.checkOp(context);
    }

    public static void applyPermission(Context context) {
        GenericPermission.openAppSettings(context);
    }
}
