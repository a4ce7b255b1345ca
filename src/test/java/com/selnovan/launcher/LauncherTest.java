/*
 * Robolectric tests that drive the Launcher activity end to end: the floating menu options, flings
 * on the gesture overlay, the wallpaper blur and accent tint, handwriting results, permission
 * answers, the default-launcher dialog and the home-key broadcast. Each test starts from
 * TestApps.reset() and a solid-colour wallpaper set in setUp, and launches through start().
 * Outcomes are checked through Robolectric's record of started activities, toasts and dialogs, and
 * through static fields of Launcher, LauncherConfig and GestureManager.
 */
package com.selnovan.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.handwriting.HandwritingManager;
import com.selnovan.launcher.ui.activity.DefaultActivity;
import com.selnovan.launcher.ui.activity.SearchActivity;
import com.selnovan.launcher.ui.activity.SettingActivity;
import com.selnovan.launcher.ui.activity.ShowAppActivity;
import com.selnovan.launcher.ui.activity.UninstallAppActivity;
import com.selnovan.launcher.ui.activity.VoiceActivity;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Static state survives between tests in the same sandbox, so it is cleared before each
        // one.
        TestApps.reset();
        // A wallpaper must exist before the Launcher starts, since start() waits for the blurred
        // background to appear.
        Bitmap wallpaper = Bitmap.createBitmap(80, 160, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.rgb(30, 120, 200));
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
    }

    private Launcher start(boolean granted) {
        // Permissions are granted before the activity is built, so its start-up request finds them
        // already held.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        }
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The background appears asynchronously, so the wait lets it finish before any assertion
        // runs.
        TestApps.waitFor(() -> shown(launcher) != null);
        return launcher;
    }

    /** The bitmap the background shows; setImageBitmap(null) leaves a drawable without one. */
    private static Bitmap shown(Launcher launcher) {
        Drawable drawable = launcher.iv_bkg.getDrawable();
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    private Class<?> nextStarted() {
        // getNextStartedActivity consumes the intent, so each call sees the next start; null means
        // nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void tapOption(Launcher launcher, int id) {
        // Opens the menu through the main button first; the assertion proves the option became
        // visible before it is clicked.
        launcher.findViewById(R.id.fab_edit_profile).performClick();
        View option = launcher.findViewById(id);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
    }

    @Test
    public void theMenusFourOptionsOpenTheirScreens() {
        Launcher launcher = start(true);
        // Drops activities started during launch, so only the taps are checked.
        shadowOf(app).clearNextStartedActivities();
        tapOption(launcher, R.id.fab_voice);
        assertEquals(VoiceActivity.class, nextStarted());
        tapOption(launcher, R.id.fab_search);
        assertEquals(SearchActivity.class, nextStarted());
        tapOption(launcher, R.id.fab_uninstall);
        assertEquals(UninstallAppActivity.class, nextStarted());
        tapOption(launcher, R.id.fab_setting);
        assertEquals(SettingActivity.class, nextStarted());

        // With voice unsupported, the voice option falls back to the search screen.
        LauncherConfig.supportedRegion = false;
        tapOption(launcher, R.id.fab_voice);
        assertEquals(SearchActivity.class, nextStarted());
    }

    private static void drag(View view, float x, float fromY, float toY) {
        // One finger at a fixed x: down, a move to the midpoint 30 ms later, then up at 60 ms, so
        // the overlay sees a quick vertical drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void flingsFromTheBandsOpenTheirScreensWhileThePadTakesWriting() {
        Launcher launcher = start(true);
        shadowOf(app).clearNextStartedActivities();
        int height = launcher.mGestureOverlayView.getHeight();
        // Each drag below starts in the middle of the fling_band strip at the bottom or top edge.
        int band = launcher.getResources().getDimensionPixelSize(R.dimen.fling_band);
        // From the bottom strip, 250 px upward, opens voice.
        drag(launcher.mGestureOverlayView, 100, height - band / 2, height - band / 2 - 250);
        assertEquals(VoiceActivity.class, nextStarted());
        // From the top strip, 250 px downward, opens search.
        drag(launcher.mGestureOverlayView, 100, band / 2, band / 2 + 250);
        assertEquals(SearchActivity.class, nextStarted());

        // Cleared so the check below counts only this drag's points.
        HandwritingManager.getInstance().clearPoints();
        // A 120 px stroke through the centre, outside both strips, starts nothing and is recorded
        // as handwriting, giving more than two values.
        drag(launcher.mGestureOverlayView, 100, height / 2 - 60, height / 2 + 60);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(HandwritingManager.getInstance().toShortArray().length > 2);
    }

    @Test
    public void aWallpaperChangeRebuildsTheBlurredBackgroundAndTintsTheMenu() throws Exception {
        final Launcher launcher = start(true);
        // The blurred bitmap shown now; the rebuild must replace it with a new object.
        final Bitmap before = Launcher.wallpaperBitmap;
        Bitmap red = Bitmap.createBitmap(80, 160, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(220, 20, 20));
        WallpaperManager.getInstance(app).setBitmap(red);
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Waits for a different bitmap on screen, not just any bitmap.
        TestApps.waitFor(() -> shown(launcher) != null && shown(launcher) != before);
        assertNotSame(before, Launcher.wallpaperBitmap);
        assertEquals(Launcher.wallpaperBitmap, shown(launcher));
        // The blur is built at one eighth of the wallpaper's width: 80 px becomes 10.
        assertEquals(Launcher.wallpaperBitmap.getWidth(), red.getWidth() / 8);
        // The accent colour follows the red wallpaper, and the main menu button takes it as its
        // tint.
        assertTrue(Color.red(LauncherConfig.accentColor) > Color.blue(LauncherConfig.accentColor));
        assertEquals(LauncherConfig.accentColor,
                launcher.findViewById(R.id.fab_edit_profile).getBackgroundTintList().getDefaultColor());

        Bitmap current = Launcher.wallpaperBitmap;
        // A task that ends with a null result: the bitmap on screen is recycled only after the
        // main looper runs, and the view still shows Launcher.wallpaperBitmap.
        new BlurBackgroundTask(launcher, red, false).onResult(null);
        assertFalse("the shown blur stays drawable until the view swaps it", current.isRecycled());
        ShadowLooper.idleMainLooper();
        assertTrue(current.isRecycled());
        assertEquals(Launcher.wallpaperBitmap, shown(launcher));
    }

    @Test
    public void aHandwritingResultOpensTheResultPageAndAnEmptyOneAsksAgain() {
        // The app is installed and the list loaded before start, so the handwriting search can
        // find it.
        TestApps.install("com.example.wechat", "微信", 1);
        ((BaseApplication) app).loadApps();
        Launcher launcher = start(true);
        shadowOf(app).clearNextStartedActivities();
        // The result page carries a GestureBean listing exactly the one matching package.
        launcher.onResult(0, new ArrayList<CharSequence>(Arrays.asList("微", "徽")));
        // The search runs asynchronously, so the test peeks without consuming until a start
        // appears.
        TestApps.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowAppActivity.class, classOf(intent));
        GestureBean bean = (GestureBean) intent.getSerializableExtra("Serializable");
        assertEquals(Collections.singletonList("com.example.wechat"), bean.getPkgs());

        // An empty list and a null list both end in the try-again toast.
        launcher.onResult(1, new ArrayList<CharSequence>());
        assertEquals(launcher.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        // Reset so the second check can't pass on the first toast.
        ShadowToast.reset();
        launcher.onResult(1, null);
        assertEquals(launcher.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePermissionAnswersApplyTheWallpaperAndLoadContacts() {
        TestApps.Contacts.install();
        // Built without granting anything, so start-up asks for storage permission first.
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Without storage permission no background is shown yet.
        assertNull(launcher.iv_bkg.getDrawable());
        // Denying storage (request 3) shows a failure toast, yet a background still appears, and
        // the contacts request follows.
        TestApps.answerPermission(launcher, 3, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals(launcher.getString(R.string.permission_fail), ShadowToast.getTextOfLatestToast());
        TestApps.waitFor(() -> shown(launcher) != null);
        assertNotNull(shown(launcher));
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Denying contacts (request 0) shows a hint toast and leaves the contacts unloaded.
        TestApps.answerPermission(launcher, 0, Manifest.permission.READ_CONTACTS, false);
        assertEquals(launcher.getString(R.string.contact_permission_tips), ShadowToast.getTextOfLatestToast());
        assertNull(GestureManager.getInstance().getContacts());

        final Launcher next = Robolectric.buildActivity(Launcher.class).setup().get();
        // A second launcher with both permissions granted loads the contacts from the provider
        // installed above, in its row order.
        TestApps.answerPermission(next, 3, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        TestApps.waitFor(() -> shown(next) != null);
        assertNotNull(shown(next));
        TestApps.answerPermission(next, 0, Manifest.permission.READ_CONTACTS, true);
        TestApps.waitFor(() -> GestureManager.getInstance().getContacts() != null);
        assertEquals("张三", ((ContactsInfo) GestureManager.getInstance().getContacts().get(0)).name);
    }

    @Test
    public void theDefaultLauncherDialogShowsWhenAnotherAppIsHome() {
        Launcher launcher = start(true);
        assertNull(ShadowDialog.getLatestDialog());
        // As default launcher, no dialog shows and the gesture demo container is created at once.
        assertNotNull("the demo of the gesture w", launcher.gestureContainer);

        TestApps.addOtherHome();
        // Another home app now wins, so start shows the default-launcher dialog and holds the demo
        // back.
        launcher = start(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(launcher.gestureContainer);
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultActivity.class, classOf(intent));
        // The positive button opens DefaultActivity in a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        launcher = start(true);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and starts nothing, and the demo then appears.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull("the demo follows the dialog", launcher.gestureContainer);
    }

    @Test
    public void theHomeKeyReachesHomeAppCheckerOnlyWhenFabEnabled() {
        start(true);
        shadowOf(app).clearNextStartedActivities();
        // The broadcast the system sends for the home key, identified by its reason extra.
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        app.sendBroadcast(homeKey);
        ShadowLooper.idleMainLooper();
        // With homeKeySetsDefault off, nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        Launcher.homeKeySetsDefault = true;
        app.sendBroadcast(homeKey);
        ShadowLooper.idleMainLooper();
        // With it on, the Launcher is started again with from_home set to extra_home.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Launcher.class, classOf(intent));
        assertEquals("extra_home", intent.getStringExtra("from_home"));
    }
}
