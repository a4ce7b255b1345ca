/*
 * Exercises the launcher's floating ball and its handwriting pad. Windows added through the
 * launcher's WindowManager are read from ShadowWindowManagerImpl, the BubbleView is picked out
 * among them, and the pad's OverlayController is reached by reflection through Launcher's static
 * floatBallHelper. FLOATBALL_ON and FLOATBALL_OFF broadcasts and pausing the launcher decide
 * whether the ball shows, and ShadowSettings decides whether overlays are allowed. Recognition
 * results are injected by calling HandwritingRecognizer's private deliverResult reflectively, so
 * the code under test sees the same result path the engine uses.
 */
package com.selnovan.launcher.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.TestApps;
import com.selnovan.launcher.handwriting.HandwritingRecognizer;
import com.selnovan.launcher.overlay.bubble.BubbleView;
import com.selnovan.launcher.ui.activity.ShowAppActivity;
import com.selnovan.launcher.util.LauncherConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApps.reset();
    }

    private static List<View> windows(Launcher launcher) {
        // Returns the views the shadow recorded as added to the launcher's WindowManager,
        // including the ball and the pad.
        return ((ShadowWindowManagerImpl) Shadow.extract(launcher.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Returns the first BubbleView window, or null when no ball is shown; the tests compare
     * against null to mean "hidden".
     */
    private static BubbleView ball(Launcher launcher) {
        for (View view : windows(launcher)) {
            if (view instanceof BubbleView) {
                return (BubbleView) view;
            }
        }
        return null;
    }

    private static OverlayController controller() {
        // Reads Launcher's static floatBallHelper and then its overlay field by name, so renaming
        // either field breaks these tests.
        Object helper = ReflectionHelpers.getStaticField(Launcher.class, "floatBallHelper");
        return ReflectionHelpers.getField(helper, "overlay");
    }

    @Test
    public void theBallShowsWhileTheSettingIsOnAndItsTapTogglesThePad() {
        ShadowSettings.setCanDrawOverlays(true);
        LauncherConfig.startFloatBall = true;
        ActivityController<Launcher> started = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = started.get();
        // While the launcher is resumed, the OFF broadcast leaves no ball window.
        app.sendBroadcast(new Intent("FLOATBALL_OFF"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, ball(launcher));
        // Pausing the launcher shows the ball even though OFF was just sent.
        started.pause();
        assertNotNull("shown when the launcher pauses", ball(launcher));
        app.sendBroadcast(new Intent("FLOATBALL_OFF"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, ball(launcher));
        app.sendBroadcast(new Intent("FLOATBALL_ON"));
        ShadowLooper.idleMainLooper();
        BubbleView ball = ball(launcher);
        assertNotNull(ball);

        // A tap on the ball adds the controller's strokeView as a window, which opens the pad.
        tap(ball);
        OverlayController controller = controller();
        assertTrue("the pad opens", windows(launcher).contains(controller.strokeView));
        // A second show() on an open pad closes it; the 500 ms idle lets any delayed removal run
        // before the check.
        controller.show();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse("a second show() closes it", windows(launcher).contains(controller.strokeView));
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, then idles so that a click posted to
     * the main looper runs.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Passes the number of candidates as the result code, so recognize("微") delivers code 1 with
     * ["微"] and recognize() delivers code 0 with an empty list.
     */
    private static void recognize(String... candidates) {
        ReflectionHelpers.callInstanceMethod(HandwritingRecognizer.getInstance(), "deliverResult",
                ReflectionHelpers.ClassParameter.from(int.class, candidates.length),
                ReflectionHelpers.ClassParameter.from(List.class, new ArrayList<CharSequence>(Arrays.asList(candidates))));
    }

    @Test
    public void afterTheHomeScreenReturnsThePadsResultSearchesAndAnEmptyOneShowsTheToast() {
        // Installs an app labelled 微信 and loads the app list, so a result of "微" has an app to
        // match.
        TestApps.install("com.example.wechat", "微信", 1);
        ((BaseApplication) app).loadApps();
        ShadowSettings.setCanDrawOverlays(true);
        LauncherConfig.startFloatBall = true;
        ActivityController<Launcher> started = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = started.get();
        // Pausing and resuming again hides the ball while the home screen is in front; the next
        // pause shows it.
        started.pause().resume();
        assertEquals("no ball while the home screen is shown", null, ball(launcher));
        started.pause();
        tap(ball(launcher));
        OverlayController controller = controller();
        assertTrue(windows(launcher).contains(controller.strokeView));
        // Clears earlier activity starts, so the next one read is caused by the injected result.
        shadowOf(app).clearNextStartedActivities();
        recognize("微");
        // The search answers asynchronously, so the test waits until an activity start has been
        // recorded.
        TestApps.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ShowAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After the search starts ShowAppActivity, the pad closes within the 500 ms idle.
        assertFalse("the pad closes", windows(launcher).contains(controller.strokeView));
        tap(ball(launcher));
        // An empty result shows the "cannot recognize" toast.
        recognize();
        assertEquals(launcher.getString(R.string.cannot_recognize_this_alphabet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutThePermissionTheConfirmDialogOpensTheOverlaySettings() {
        // Without the overlay permission, FLOATBALL_ON adds no ball window and shows a confirm
        // dialog instead.
        ShadowSettings.setCanDrawOverlays(false);
        LauncherConfig.startFloatBall = true;
        ActivityController<Launcher> started = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = started.get();
        app.sendBroadcast(new Intent("FLOATBALL_ON"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, ball(launcher));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(app).clearNextStartedActivities();
        // Confirming starts ACTION_MANAGE_OVERLAY_PERMISSION for this app's own package URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }
}
