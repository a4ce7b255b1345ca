package com.selnovan.launcher.measure;

import android.content.Context;

/**
 * Dp / px conversion helper.
 * <p/>
 * Uses the display's scaled density, rounded up to a small set of
 * hard-coded buckets.
 */
public class DpUtil {

    // Round display density up into fixed buckets; densities above 3 are
    // used unchanged.
    private static float roundScale(float density) {
        // For example 1.3 becomes 1.5, 2.625 becomes 3.0 and 3.5 stays 3.5.
        float baseScale = density;
        if (density <= 1.0F) {
            baseScale = 1.0F;
        } else if (density <= 1.5) {
            baseScale = 1.5F;
        } else if (density <= 2) {
            baseScale = 2.0F;
        } else if (density <= 3) {
            baseScale = 3.0F;
        }
        return baseScale;
    }

    private static float getScale(Context context) {
        // scaledDensity includes the user's font scale, so these sizes follow the font setting.
        float scale = roundScale(context.getResources().getDisplayMetrics().scaledDensity);
        return scale;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = getScale(context);
        // Adding 0.5 rounds to the nearest pixel: 7dp at scale 1.5 is 10.5, which gives 11.
        return (int) (dp * scale + 0.5F);
    }
}
