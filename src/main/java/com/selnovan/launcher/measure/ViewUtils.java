/*
 * Thin wrapper that sets a view's background drawable directly through View.setBackground.
 */
package com.selnovan.launcher.measure;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
