/*
 * Builds WindowManager.LayoutParams for the overlay's windows. createParams gives a top-left,
 * wrap-content, RGBA window that lets touches outside pass through, and createTouchParams a
 * zero-size one used by PositionProbe; both pick the window type from the context kind and API
 * level.
 */
package com.selnovan.launcher.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

public class WindowParams {

    /**
     * Process-wide flag; every OverlayController constructor resets it to false.
     */
    public static boolean inputBlocked;

    public static LayoutParams createParams(Context context) {
        return createParams(context, false);
    }

    public static LayoutParams createParams(Context context, boolean focusable) {
        LayoutParams params = new LayoutParams();
        // Touches outside the window go to windows below it, outside touches are still reported,
        // and the window may extend past the screen.
        params.flags = LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        if (focusable) {
            // Dropping NOT_FOCUSABLE lets the window take key input; OverlayController.show asks
            // for this for the handwriting pad.
            params.flags &= ~LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // An Activity context gets TYPE_APPLICATION; any other context gets a system window type
        // by API level.
        if (context != null && (context instanceof Activity)) {
            params.type = LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            params.type = LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // From KitKat up to but not including API 25, Xiaomi devices get TYPE_PHONE and all
            // others TYPE_TOAST; e.g. API 24 on another maker yields TYPE_TOAST.
            if (!"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                params.type = LayoutParams.TYPE_TOAST;
            } else {
                params.type = LayoutParams.TYPE_PHONE;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // Only API 25 reaches this branch.
            params.type = LayoutParams.TYPE_PHONE;
        }
        // Keeps per-pixel alpha.
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        return params;
    }

    public static LayoutParams createTouchParams(Context context) {
        LayoutParams params = new LayoutParams();
        // A zero-by-zero window: PositionProbe reads only its position.
        params.width = 0;
        params.height = 0;
        params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        if (context != null && (context instanceof Activity)) {
            params.type = LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            params.type = LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // Unlike createParams, no maker exception here.
            params.type = LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_PHONE;
        }
        return params;
    }

}
