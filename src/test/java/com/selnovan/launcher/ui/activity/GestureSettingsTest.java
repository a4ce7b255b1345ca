/*
 * Tests the settings screen rows, the gesture list with its default and custom modes, the app
 * picker that binds apps to a gesture, and the launcher's use of a drawn custom gesture. Gestures
 * are drawn as synthetic touch sequences on the GestureOverlayView found inside the add dialog, or
 * on the launcher's strokeView. Custom gestures live in files under LauncherConfig.appDir, and
 * GestureManager is a singleton that reads them on init(). Activity starts are read one by one
 * from the shadow application's queue, which is cleared before each action whose start is checked.
 */
package com.selnovan.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.TestApps;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.bean.SettingInfo.SettingBean;
import com.selnovan.launcher.ui.adapter.SettingListAdapter;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApps.reset();
        // the storage outlives a test: each starts without custom gestures
        new File(LauncherConfig.appDir, "gestures").delete();
        new File(LauncherConfig.appDir, "gesturelist_file").delete();
    }

    /**
     * Takes the next recorded activity start off the queue and resolves its component to a class.
     * It fails if nothing was started.
     */
    private Class<?> nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds the row whose tag matches and calls onItemClick with a null view and that row's
     * position, then idles so posted work runs. It throws when no row has the tag.
     */
    private static void tapRow(SettingActivity settings, String tag) {
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        SettingListAdapter adapter = (SettingListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SettingBean row = adapter.getItem(i);
            if (tag.equals(row.getTag())) {
                settings.onItemClick(null, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + tag);
    }

    @Test
    public void settingsRowsDoWhatTheySay() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // Each row tap starts one activity, and nextStarted consumes it, so the checks below read
        // the starts in order.
        tapRow(settings, "tag_see_gesture");
        assertEquals(GestureListActivity.class, nextStarted());
        tapRow(settings, "tag_online_setWallpaper");
        assertEquals(WallpaperActivity.class, nextStarted());
        tapRow(settings, "tag_problem");
        assertEquals(ProblemActivity.class, nextStarted());
        tapRow(settings, "tag_setWallpaper");
        // The wallpaper row starts a chooser whose EXTRA_INTENT carries ACTION_SET_WALLPAPER.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tapRow(settings, "tag_private");
        assertEquals("http://launcher.example:9999/info/policy.do", shadowOf(app).getNextStartedActivity().getDataString());
        tapRow(settings, "tag_support");
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // With overlays allowed, each tap flips the float-ball setting: the first sends
        // FLOATBALL_ON and stores "true", the second sends FLOATBALL_OFF and stores "false".
        ShadowSettings.setCanDrawOverlays(true);
        tapRow(settings, "tag_startFloatBall");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("FLOATBALL_ON", sent.get(sent.size() - 1).getAction());
        assertEquals("true", PrefsUtil.getString(app, "tag_startFloatBall"));
        tapRow(settings, "tag_startFloatBall");
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals("FLOATBALL_OFF", sent.get(sent.size() - 1).getAction());
        assertEquals("false", PrefsUtil.getString(app, "tag_startFloatBall"));

        // With no other home app installed, this row shows no dialog; after TestApps.addOtherHome
        // it asks, and confirming starts DefaultActivity.
        tapRow(settings, "tag_setting_set_default_desktop");
        assertEquals(null, ShadowDialog.getLatestDialog());
        TestApps.addOtherHome();
        tapRow(settings, "tag_setting_set_default_desktop");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DefaultActivity.class, nextStarted());
    }

    private static GestureListActivity gestureList() {
        final GestureListActivity list = Robolectric.buildActivity(GestureListActivity.class).setup().get();
        // The list fills asynchronously, so the activity is returned only once it has items.
        TestApps.waitFor(() -> list.adapter.getItemCount() > 0);
        return list;
    }

    /** Draws a "w" on the view, as a finger would; a hand never draws the same line twice. */
    static void drawW(View view, int scale, int wobble) {
        // Five corner points of a "w". The wobble shifts only the middle point's y, so two
        // drawings with different wobble are similar but not identical.
        int[][] w = {{10, 30}, {30, 95}, {50, 50 + wobble}, {70, 95}, {90, 30}};
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w[0][0] * scale, w[0][1] * scale, 0));
        for (int i = 1; i < w.length; i++) {
            // Each segment is split into five moves 16 ms apart, 20 moves in all. With scale 2,
            // the first move is x = (10 + 20·1/5)·2 = 28 and y = (30 + 65·1/5)·2 = 86.
            for (int k = 1; k <= 5; k++) {
                float x = (w[i - 1][0] + (w[i][0] - w[i - 1][0]) * k / 5f) * scale;
                float y = (w[i - 1][1] + (w[i][1] - w[i - 1][1]) * k / 5f) * scale;
                t += 16;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        // The up event lands on the last corner, (90, 30) times scale, 16 ms after the final move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 90 * scale, 30 * scale, 0));
    }

    /**
     * Clicks the item at the given position in the latest AlertDialog's list, with a view built by
     * the adapter for that position, then idles so the click's work runs.
     */
    private static void pickMenu(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree; returns the first PathAnimView or null.
     */
    private static com.mcxtzhang.pathanimlib.PathAnimView findPath(View view) {
        if (view instanceof com.mcxtzhang.pathanimlib.PathAnimView) {
            return (com.mcxtzhang.pathanimlib.PathAnimView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.mcxtzhang.pathanimlib.PathAnimView found = findPath(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree; returns the first GestureOverlayView or null.
     */
    private static GestureOverlayView find(View view) {
        if (view instanceof GestureOverlayView) {
            return (GestureOverlayView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GestureOverlayView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a "w" in the add-gesture dialog that the screen shows. */
    static void drawInAddDialog(int wobble) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        GestureOverlayView overlay = find(dialog.getWindow().getDecorView());
        // Draws at scale 2 on the dialog's overlay.
        drawW(overlay, 2, wobble);
        // Advancing the clock by one second runs the work posted after the gesture ends, such as
        // adding it and opening the picker.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Taps the mode button, confirms the dialog, and waits until the reloaded list has items; the
     * tests call it to enter custom mode.
     */
    private static void switchMode(GestureListActivity list) {
        list.btn_change.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.waitFor(() -> !list.adapter.getItems().isEmpty());
    }

    @Test
    public void theListShowsTheDefaultGesturesAndCustomOnesAreDrawnReplacedAndCleared() {
        final GestureListActivity list = gestureList();
        // Default mode lists 27 gestures; after switching, custom mode holds a single entry.
        assertEquals(27, list.adapter.getItemCount());
        switchMode(list);
        assertTrue(GestureManager.isCustomGesture);
        TestApps.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(1, list.adapter.getItemCount());

        shadowOf(app).clearNextStartedActivities();
        // In custom mode with nothing drawn, tvRight opens the add dialog. Drawing a "w" adds it
        // to the library, shows the success toast and starts SelectAppActivity with the new
        // GestureBean.
        list.tvRight.performClick();
        drawInAddDialog(0);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertNotNull("the picker opens", picker);
        assertEquals(SelectAppActivity.class.getName(), picker.getComponent().getClassName());
        String name = ((GestureBean) picker.getSerializableExtra("Serializable")).getName();
        assertTrue(GestureManager.getInstance().getLibrary().getGestureEntries().contains(name));
        assertEquals(app.getString(R.string.add_gesture_success), ShadowToast.getTextOfLatestToast());

        list.loadGestures();
        TestApps.waitFor(() -> list.adapter.getItemCount() == 2);
        // Tapping the drawn gesture and drawing a slightly different "w" (wobble 4) finds the
        // existing one and asks whether to replace it.
        list.recyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        drawInAddDialog(4);
        AlertDialog replace = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.gesture_exists_hint),
                ((TextView) replace.findViewById(android.R.id.message)).getText().toString());
        // Binds an app to the old gesture before confirming. The assertion after it shows that
        // looking the gesture up does not remove it from the library.
        GestureManager.getInstance().getGesture(name).getPkgs().add("com.example.maps");
        assertTrue("looking it up keeps it", GestureManager.getInstance().getLibrary().getGestureEntries().contains(name));
        // Confirming starts the picker with a new gesture that carries over the old one's apps.
        // The old name is gone, and the library holds only the new name.
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        GestureBean replaced = (GestureBean) shadowOf(app).getNextStartedActivity().getSerializableExtra("Serializable");
        assertEquals(Arrays.asList("com.example.maps"), replaced.getPkgs());
        assertNull(GestureManager.getInstance().getGesture(name));
        assertEquals(Collections.singleton(replaced.getName()), GestureManager.getInstance().getLibrary().getGestureEntries());

        list.loadGestures();
        TestApps.waitFor(() -> list.adapter.getItemCount() == 2);
        // With a custom gesture present, tvRight instead shows a confirm dialog, and confirming
        // clears the library, leaving one entry in the list.
        list.tvRight.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(1, list.adapter.getItemCount());
        assertTrue(GestureManager.getInstance().getLibrary().getGestureEntries().isEmpty());
    }

    /** Custom mode with one drawn gesture; answers the picker's intent for it. */
    private Intent customGesture(GestureListActivity list) {
        switchMode(list);
        // Clears earlier starts so the returned intent is the picker started by the drawing.
        shadowOf(app).clearNextStartedActivities();
        list.tvRight.performClick();
        drawInAddDialog(0);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Installs two apps, loads the app list, and opens the picker on the given intent. It returns
     * once both apps are listed.
     */
    private SelectAppActivity picker(Intent intent) {
        TestApps.install("com.example.wechat", "微信", 1);
        TestApps.install("com.example.maps", "地图", 2);
        ((BaseApplication) app).loadApps();
        final SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class, intent).setup().get();
        TestApps.waitFor(() -> picker.appsAdapter.getItemCount() >= 2);
        return picker;
    }

    /**
     * Returns the position of the first PInfo item with the given package name, or -1 when there
     * is none; other item types are skipped.
     */
    private static int positionOf(SelectAppActivity picker, String pkg) {
        for (int i = 0; i < picker.appsAdapter.getItemCount(); i++) {
            Object item = picker.appsAdapter.getItem(i);
            if (item instanceof PInfo && ((PInfo) item).pname.equals(pkg)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void bindingsAreSavedForARestartAndADeletedGestureStaysGone() {
        final GestureListActivity list = gestureList();
        Intent intent = customGesture(list);
        String name = ((GestureBean) intent.getSerializableExtra("Serializable")).getName();
        SelectAppActivity picker = picker(intent);
        RecyclerView.ViewHolder row = picker.recyclerview.findViewHolderForAdapterPosition(positionOf(picker, "com.example.wechat"));
        // Selecting the row's rl_root and tapping tvRight saves the binding and shows the save
        // toast.
        row.itemView.findViewById(R.id.rl_root).performClick();
        picker.tvRight.performClick();
        assertEquals(app.getString(R.string.tips_gesture_add_save), ShadowToast.getTextOfLatestToast());
        // Saving is asynchronous, so the test waits until the stored list's first gesture has a
        // bound app.
        TestApps.waitFor(() -> GestureManager.loadGestureList() != null
                && !((GestureBean) GestureManager.loadGestureList().get(0)).getPkgs().isEmpty());

        // Resetting and calling init() again reloads from storage, which proves the name and the
        // bound package were written out.
        TestApps.reset();
        GestureManager.getInstance().init();
        GestureBean saved = (GestureBean) GestureManager.getInstance().getGestureBeans().get(0);
        assertEquals(name, saved.getName());
        assertEquals("com.example.wechat", saved.getPkgs().get(0));

        list.loadGestures();
        TestApps.waitFor(() -> list.adapter.getItemCount() == 2);
        // Long-pressing the gesture opens a menu: item 0 shows a dialog that plays the gesture's
        // path, and item 1 deletes it.
        list.recyclerview.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        pickMenu(0);
        Dialog samples = ShadowDialog.getLatestDialog();
        assertTrue(samples.isShowing());
        assertNotNull("the gesture's path plays", findPath(samples.getWindow().getDecorView()));
        list.recyclerview.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        pickMenu(1);
        TestApps.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(1, list.adapter.getItemCount());
        // After another reload the deleted name stays absent from the library.
        TestApps.reset();
        GestureManager.getInstance().init();
        assertFalse(GestureManager.getInstance().getLibrary().getGestureEntries().contains(name));
    }

    @Test
    public void aCustomGestureDrawnOnTheHomeScreenOpensItsApps() {
        final GestureListActivity list = gestureList();
        SelectAppActivity picker = picker(customGesture(list));
        picker.recyclerview.findViewHolderForAdapterPosition(positionOf(picker, "com.example.maps"))
                .itemView.findViewById(R.id.rl_root).performClick();
        picker.tvRight.performClick();

        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // A "w" at scale 3 with wobble 6, drawn on the launcher's strokeView, matches the custom
        // gesture and starts ShowAppActivity with its bound app.
        drawW(launcher.findViewById(R.id.strokeView), 3, 6);
        TestApps.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowAppActivity.class.getName(), intent.getComponent().getClassName());
        GestureBean shown = (GestureBean) intent.getSerializableExtra("Serializable");
        assertEquals("com.example.maps", shown.getPkgs().get(0));

        ShowAppActivity page = Robolectric.buildActivity(ShowAppActivity.class, intent).setup().get();
        // Confirming the tips dialog finishes the page and removes the gesture. The list is left
        // with only its add entry, and the library no longer has the name.
        page.iv_tips.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        list.loadGestures();
        TestApps.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("only the add button is left", 1, list.adapter.getItemCount());
        assertFalse(GestureManager.getInstance().getLibrary().getGestureEntries().contains(shown.getName()));
    }

    @Test
    public void anUnboundCustomGestureDrawnOnTheHomeScreenGoesTheHandwritingWay() {
        // The gesture is drawn but never bound to an app.
        customGesture(gestureList());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // Without a bound app, the same drawing shows the "try again" toast and starts no
        // activity.
        drawW(launcher.findViewById(R.id.strokeView), 3, 6);
        String tryAgain = app.getString(R.string.try_again);
        TestApps.waitFor(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePickersPinyinSearchFiltersApps() {
        // GestureManager is initialised before the picker opens, and the picker gets a bare
        // GestureBean named "w" instead of one from the list screen.
        GestureManager.getInstance().init();
        GestureBean w = new GestureBean();
        w.setName("w");
        final SelectAppActivity picker = picker(new Intent(app, SelectAppActivity.class).putExtra("Serializable", w));
        assertEquals(app.getString(R.string.contacts), picker.btn_change.getText().toString());
        assertEquals(app.getString(R.string.search_apps), picker.tv_tips.getHint().toString());
        // Typing "wei" leaves only the app labelled 微信; clearing the text brings both apps back.
        picker.tv_tips.setText("wei");
        TestApps.waitFor(() -> picker.appsAdapter.getItemCount() == 1);
        assertEquals(1, picker.appsAdapter.getItemCount());
        assertEquals("com.example.wechat", ((PInfo) picker.appsAdapter.getItem(0)).pname);
        picker.tv_tips.setText("");
        TestApps.waitFor(() -> picker.appsAdapter.getItemCount() == 2);
        assertEquals(2, picker.appsAdapter.getItemCount());
    }
}
