/*
 * Gate for OverlayController.showOverlay: the overlay appears only while isAllowedIn returns true.
 */
package com.selnovan.launcher.overlay;

import android.content.Context;

public interface VisibilityChecker {
    boolean isAllowedIn(Context context);

    boolean isEnabled();
}
