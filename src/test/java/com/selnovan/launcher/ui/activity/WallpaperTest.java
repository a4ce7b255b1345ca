/*
 * Robolectric tests for the wallpaper screen against a real WallpaperServer that serves a
 * temporary folder. setUp writes solid-colour JPEGs into two category folders, each full image
 * with a small thumbnail, starts the server and points both LauncherConfig hosts at it; tearDown
 * stops it. One test switches category through the dialog and sets an image, which it checks
 * through WallpaperShadow. The other stops the server first and expects an empty list with the
 * screen still open.
 */
package com.selnovan.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.selnovan.launcher.TestApps;
import com.selnovan.launcher.WallpaperShadow;
import com.selnovan.launcher.util.LauncherConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;

    private void image(String path, int width, int color) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        // The height is half the width, so an 80-wide image is 80 by 40; the final asserts use
        // this to tell the full image from a 16 by 8 thumbnail.
        Bitmap bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Before
    public void setUp() throws IOException {
        TestApps.reset();
        // b艺术 holds two full images and a风景 one, so the first list of two comes from b艺术, and the
        // single row after picking item 1 comes from a风景.
        image("b艺术/2024/oil.jpg", 64, Color.RED);
        image("b艺术/2024/small/hh_oil.jpg", 16, Color.RED);
        image("b艺术/2025/ink.jpg", 48, Color.BLACK);
        image("b艺术/2025/small/hh_ink.jpg", 16, Color.BLACK);
        image("a风景/lake/sunrise.jpg", 80, Color.BLUE);
        image("a风景/lake/small/hh_sunrise.jpg", 16, Color.BLUE);
        // getPort reads back the port actually in use, which goes into the host URL.
        server = new WallpaperServer(folder.getRoot(), 0);
        server.start();
        LauncherConfig.wallpaperListHost = "http://127.0.0.1:" + server.getPort();
        LauncherConfig.wallpaperImageHost = LauncherConfig.wallpaperListHost;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitForList(final WallpaperActivity screen, final int count) {
        // The wait ends only when the refresh has stopped and the row count matches; a count of 0
        // covers a failed load.
        TestApps.waitFor(() -> !screen.swipe_layout.isRefreshing() && screen.adapter.getItemCount() == count);
        assertFalse("the refresh ends", screen.swipe_layout.isRefreshing());
        assertEquals(count, screen.adapter.getItemCount());
    }

    @Test
    public void theScreenListsACategoryAndSetsTheChosenWallpaper() {
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        waitForList(screen, 2);

        screen.tvRight.performClick();
        AlertDialog categories = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = categories.getListView();
        // Item 1 of the category dialog is passed as view, position and id, and the looper is
        // idled so the new category gets loaded.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("a风景", screen.category);
        waitForList(screen, 1);

        screen.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(com.selnovan.launcher.R.id.iv_wallpaper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.waitFor(() -> WallpaperShadow.getBitmap() != null);
        assertNotNull("the downloaded image is the system wallpaper", WallpaperShadow.getBitmap());
        assertEquals(80, WallpaperShadow.getBitmap().getWidth());
        assertEquals(40, WallpaperShadow.getBitmap().getHeight());
    }

    @Test
    public void withTheServerStoppedTheScreenStaysUpWithoutAList() {
        // Stopping the server before the screen is built makes the list request fail from the
        // start.
        server.stop();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        waitForList(screen, 0);
        assertFalse(screen.isFinishing());
    }
}
