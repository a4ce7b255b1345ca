/*
 * Stands in for the system WallpaperManager in tests, keeping one bitmap in a static field that
 * every WallpaperManager in the test process shares. setBitmap and setStream store it, getDrawable
 * wraps it, and the Robolectric resetter clears it between tests.
 */
package com.selnovan.launcher;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * The system wallpaper for the tests. Robolectric 4.18.1's own WallpaperManager shadow names a
 * class of a later SDK and cannot load on SDK 35, so this one takes its place
 * (robolectric.properties): it keeps the bitmap that is set.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Static, so a bitmap set through one WallpaperManager is seen by every other one until
     * reset() runs.
     */
    private static Bitmap bitmap;

    @Resetter
    public static void reset() {
        bitmap = null;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    @Implementation
    protected Drawable getDrawable() {
        // A new BitmapDrawable is built on each call; null means no bitmap was set.
        return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    }

    @Implementation
    protected void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
    }

    @Implementation
    protected void setStream(InputStream data) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, so getDrawable then
        // answers null as if nothing were set.
        bitmap = BitmapFactory.decodeStream(data);
    }

    /**
     * The offsets are dropped and nothing is stored.
     */
    @Implementation
    protected void setWallpaperOffsets(IBinder windowToken, float xOffset, float yOffset) {
    }
}
