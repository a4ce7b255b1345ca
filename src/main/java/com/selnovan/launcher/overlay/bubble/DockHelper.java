/*
 * A single default dock position, right edge and vertically centred, given as combined Gravity
 * flags for window layout.
 */
package com.selnovan.launcher.overlay.bubble;

import android.view.Gravity;

/**
 * Where the bubble docks by default, as Gravity bits.
 */
public enum DockHelper {
    RIGHT_CENTER(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

    private final int gravity;

    DockHelper(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
