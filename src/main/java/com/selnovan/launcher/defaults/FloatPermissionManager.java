/*
 * Checks whether the app may draw over other apps and prompts the user to allow it. Both public
 * methods branch the same way: below API 23 the detectors are tried in the order C, B, A, D, and
 * the first match picks that variant's checker or requester; otherwise the platform overlay path
 * is used. Each request shows a confirm/cancel dialog whose button listeners pass true or false to
 * a PermissionCallback built for that path. True runs the path's grant action; false shows the
 * fallback dialog. On API 23 and above, checking still prefers the variant-B checker on a
 * variant-B ROM.
 */
package com.selnovan.launcher.defaults;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.selnovan.launcher.R;
import com.selnovan.launcher.defaults.rom.PermissionVariantA;
import com.selnovan.launcher.defaults.rom.PermissionVariantB;
import com.selnovan.launcher.defaults.rom.PermissionVariantC;
import com.selnovan.launcher.defaults.rom.PermissionVariantD;
import com.selnovan.launcher.defaults.rom.RomDetector;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

/**
 * "Display over other apps" permission checker/prompter.
 *
 * <p>Below API 23 the ROM is detected and a ROM-specific check/request is
 * used; otherwise Settings.canDrawOverlays and the overlay settings screen
 * are used, both reached via reflection.
 *
 * <p>If a request fails, a dialog explaining how to grant the permission
 * manually is shown.
 */
public class FloatPermissionManager {

    private boolean enabled = true;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    /** Generic confirmation dialog used by all request paths. */
    private void showPermissionDialog(final Context context, final PermissionCallback callback) {
        // All four ROM requests and the platform request call this overload, so they all show the
        // same message resource.
        String message = context.getString(R.string.startFloatBall_permission_fail);
        showPermissionDialog(context, message, callback);
    }

    private void showPermissionDialog(Context context, String message, final PermissionCallback callback) {
        // Each dialog gets new listeners bound to one callback: positive reports true, and
        // negative reports false and then cancels the dialog.
        new AlertDialogBuilder(context)
                .setTitle(context.getString(R.string.tips))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.sure), new ConfirmClickListener(this, callback))
                .setNegativeButton(context.getString(R.string.cancel), new CancelClickListener(this, callback))
                .show();
    }

    /** ROM-specific checkers. */
    private boolean checkVariantC(Context context) { return PermissionVariantC.checkPermission(context);  }
    private boolean checkVariantD(Context context) { return PermissionVariantD.checkPermission(context); }
    private boolean checkVariantB(Context context) { return PermissionVariantB.checkPermission(context);}
    private boolean checkVariantA(Context context) { return PermissionVariantA.checkPermission(context);}

    /** Standard Android overlay check (API 23+). */
    private boolean checkOverlayPermission(Context context) {
        // A variant-B ROM skips the platform query on every API level, so its own checker decides
        // even on API 23 and above.
        if (RomDetector.isVariantBRom()) return checkVariantB(context);
        // The default is true, so below API 23 with no detected ROM the permission counts as
        // granted; for example, SDK 21 with no match returns true.
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                Class<?> settings = Settings.class;
                java.lang.reflect.Method m = settings.getDeclaredMethod("canDrawOverlays",
                        Context.class);
                // canDrawOverlays is static, hence the null receiver; the cast unboxes its Boolean
                // result.
                result = (Boolean) m.invoke(null, context);
            } catch (Exception e) {
                // Reflection errors are only logged, and the method then returns the default true.
                Log.e("FloatPermissionManager", Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /** Fallback prompt explaining how to enable the permission manually. */
    void showFallbackDialog(Context context) {
        // The message is passed as a resource id here, and neither button listener carries a
        // callback.
        new AlertDialogBuilder(context)
                .setTitle(context.getString(R.string.tips))
                .setMessage(R.string.startFloatBall_permission_go)
                .setPositiveButton(context.getString(R.string.sure), new FallbackConfirmListener(this))
                .setNegativeButton(context.getString(R.string.cancel), new FallbackCancelListener(this))
                .show();
    }

    /** ROM-specific permission requests, each confirmed by a dialog first. */
    private void requestVariantD(Context context) {
        // The four variant requests differ only in the grant callback they hand the dialog; each
        // callback keeps the context so it can act after the user answers.
        showPermissionDialog(context, new GrantCallbackVariantD(this, context));
    }

    private void requestVariantA(Context context) {
        showPermissionDialog(context, new GrantCallbackVariantA(this, context));
    }

    private void requestVariantB(Context context) {
        showPermissionDialog(context, new GrantCallbackVariantB(this, context));
    }

    private void requestVariantC(Context context) {
        showPermissionDialog(context, new GrantCallbackVariantC(this, context));
    }

    /** Standard overlay permission request (API 23+). */
    private void requestOverlayPermission(Context context) {
        // Below API 23 this shows nothing, so requestFloatPermission can call it after the ROM
        // branch without a second dialog appearing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            showPermissionDialog(context, new GrantCallbackOverlay(this, context));
        }
    }

    void openOverlaySettings(Context context) {
        // Any exception in this block is caught and dropped, so the user then sees neither the
        // settings screen nor the fallback dialog.
        try {
            Class<?> settings = Settings.class;
            // The action name is read from the Settings constant at runtime and passed to the
            // Intent as a string.
            java.lang.reflect.Field m = settings.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent intent = new Intent(m.get(null).toString());
            // NEW_TASK is needed to start an activity from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public boolean hasFloatPermission(Context context) {
        // ROM checks apply only below API 23, and the order matters for a device that more than
        // one detector matches, since the first match wins.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (RomDetector.isVariantCRom()) {
                return checkVariantC(context);
            }
            if (RomDetector.isVariantBRom()) {
                return checkVariantB(context);
            }
            if (RomDetector.isVariantARom()) {
                return checkVariantA(context);
            }
            if (RomDetector.isVariantDRom()) {
                return checkVariantD(context);
            }
        }
        // Reached on API 23 and above, or below it when no detector matched.
        return checkOverlayPermission(context);
    }

    public void requestFloatPermission(Context context) {
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                // At most one variant dialog is chosen here; on these API levels the
                // requestOverlayPermission call that follows shows nothing.
                if (RomDetector.isVariantCRom()) requestVariantC(context);
                else if (RomDetector.isVariantBRom()) requestVariantB(context);
                else if (RomDetector.isVariantARom()) requestVariantA(context);
                else if (RomDetector.isVariantDRom()) requestVariantD(context);
            }
            requestOverlayPermission(context);
        } catch (Exception e) {
            // An exception from detection or from building a dialog replaces the prompt with the
            // manual-instructions dialog.
            showFallbackDialog(context);
        }
    }
}
