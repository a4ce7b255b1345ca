/*
 * Reacts to a result callback without reading the result object. It first posts the button tinting
 * to the main thread, then builds a blurred, downscaled copy of the source bitmap and publishes it
 * as the shared Launcher.wallpaperBitmap. Finally it posts a runnable that shows that bitmap. If
 * the source bitmap is already recycled, no blur is made, and the default runnable only shows
 * whatever shared bitmap exists. refreshAfter is handed on to both runnables.
 */
package com.selnovan.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.util.LauncherUtils;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

class BlurBackgroundTask implements ResultListener{
    final Launcher launcher;
    final Bitmap bitmap;
    final boolean refreshAfter;
    Bitmap previous;

    BlurBackgroundTask(Launcher launcher, Bitmap source, boolean refresh) {
        this.launcher=launcher;
        bitmap=source;
        refreshAfter= refresh;
    }

    @Override
    public void onResult(Object result) {
        LauncherUtils.runOnMainThread(new ApplyFabTintRunnable(this));
        Runnable runnable;
        if (!bitmap.isRecycled()) {
            // downscale to 1/8 before blurring
            Bitmap blurred = Bitmap.createBitmap( (int) (bitmap.getWidth() *(1/8.0f)),
                    (int) (bitmap.getHeight() * (1/8.0f)), Bitmap.Config.ARGB_8888);
            // The canvas is scaled by the same 1/8 so the full source, drawn at the origin, fills
            // the small bitmap; a 1080x1920 source gives 135x240 after the truncating casts.
            Canvas canvas = new Canvas(blurred);
            canvas.scale(1 / 8.0f, 1 / 8.0f);
            Paint paint = new Paint();
            // Smooths the downscale.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            try {
                // Uses the RenderScript blur with radius 15 on API 18 and up. Older devices, or a
                // RenderScript runtime failure, use the Java blur with the same radius.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blurred = RSBlur.blur(launcher, blurred, 15);
                } else {
                    blurred = FastBlur.blur(blurred, 15, true);
                }
            } catch (RSRuntimeException e) {
                blurred = FastBlur.blur(blurred, 15, true);
            }
            // The previous shared bitmap is recycled on the main thread, once the view shows the
            // new one.
            previous = Launcher.wallpaperBitmap;
            Launcher.wallpaperBitmap =blurred;
            runnable = new ShowBlurredBackgroundRunnable(this);
        }
        else {
            runnable = new ShowDefaultBackgroundRunnable(this);
        }
        LauncherUtils.runOnMainThread(runnable);
    }
}
