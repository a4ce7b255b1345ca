/*
 * Robolectric tests that drive the launcher's search screen, result page, uninstall grid and help
 * page through clicks, typed text and touches. setUp gives every test the same three apps, one
 * flagged as a system app, plus the contacts from TestApps, loads both, and waits until
 * GestureManager holds the contacts. Each test then builds a fresh activity and checks the adapter
 * rows, the intents queued on the shadow application, the stored search history and whether the
 * activity is finishing. Calls first go through LauncherConfig.pendingCallNumber and need a
 * CALL_PHONE answer before any call intent appears.
 */
package com.selnovan.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.R;
import com.selnovan.launcher.TestApps;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.PInfo;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    /**
     * JUnit makes a new instance for each test, so this field is read again for every test from
     * that run's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The reset comes first so that it cannot undo the installs and loads below.
        TestApps.reset();
        TestApps.install("com.example.wechat", "微信", 1);
        TestApps.install("com.example.maps", "地图", 2);
        // Settings is the only app with FLAG_SYSTEM; the uninstall test counts on it being listed
        // last, without a checkbox and without an uninstall prompt.
        TestApps.install("com.android.settings", "Settings", 3, ApplicationInfo.FLAG_SYSTEM);
        ((BaseApplication) app).loadApps();
        TestApps.Contacts.install();
        GestureManager.getInstance().loadContacts();
        // The wait ensures the contacts have loaded, because the result page test takes the first
        // contact straight from GestureManager and would find null before then.
        TestApps.waitFor(() -> GestureManager.getInstance().getContacts() != null);
    }

    private static SearchActivity search() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out for the clicks that follow.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static String key(Object item) {
        // Anything that is not a PInfo is cast to ContactsInfo, so a row of any other type fails
        // with ClassCastException.
        return item instanceof PInfo ? ((PInfo) item).pname : ((ContactsInfo) item).name;
    }

    /** Types the text and waits for the only result it should find: an app's package or a contact's name. */
    private static void type(final SearchActivity search, String text, final String found) {
        search.etSearchInput.setText(text);
        // The new text replaces the previous query, and the wait ends only once the filtered list
        // holds exactly the expected row. If it never does, the asserts report the count or key
        // that differed.
        TestApps.waitFor(() -> search.adapter.getItemCount() == 1 && key(search.adapter.getItem(0)).equals(found));
        assertEquals(1, search.adapter.getItemCount());
        assertEquals(found, key(search.adapter.getItem(0)));
    }

    private static View row(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder; a position off screen gives null, and
        // the test fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the blank area at the bottom of the screen, below the rows. */
    private static void tapBelowTheRows(android.app.Activity activity) {
        // Idling first lets any pending layout run, so the decor view has its real height; at
        // height 0 the touch would land at y = -10.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 pixels in from the left and bottom edges and 50
        // ms apart, make one tap on space no row covers.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, root.getHeight() - 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, root.getHeight() - 10, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typingANameOrItsPinyinListsTheMatchingAppsAndContacts() {
        SearchActivity search = search();
        // Each query must narrow the list to one row: the pinyin "weixin" finds the app named 微信,
        // the label 地图 finds itself, "zhang" finds the contact 张三, and the digits "5550" find
        // Alice through something other than her name.
        type(search, "weixin", "com.example.wechat");
        type(search, "地图", "com.example.maps");
        type(search, "zhang", "张三");
        type(search, "5550", "Alice");
        assertEquals(View.VISIBLE, search.recyclerview.getVisibility());
        tapBelowTheRows(search);
        assertTrue("a tap below the rows closes search", search.isFinishing());
    }

    @Test
    public void aContactRowCallsAfterThePermissionAndTexts() {
        SearchActivity search = search();
        type(search, "zhang", "张三");
        // Texting asks for no permission, so the SMS intent is queued at once with the contact's
        // number.
        row(search.recyclerview, 0).findViewById(R.id.iv_sms).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:13800000001", sms.getDataString());
        row(search.recyclerview, 0).findViewById(R.id.iv_call).performClick();
        // Calling first only stores the number; the ACTION_CALL intent appears after the
        // CALL_PHONE answer for request code 1.
        assertEquals("13800000001", LauncherConfig.pendingCallNumber);
        TestApps.answerPermission(search, 1, Manifest.permission.CALL_PHONE, true);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        assertTrue(search.isFinishing());
    }

    @Test
    public void tappingAnAppLaunchesItAndKeepsTheKeywordForTheNextOpening() {
        SearchActivity search = search();
        type(search, "ditu", "com.example.maps");
        row(search.recyclerview, 0).performClick();
        assertEquals("com.example.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(search.isFinishing());
        // The history stores the typed keyword, not the app's label or package.
        assertEquals("ditu", PrefsUtil.getString(app, "search_history"));

        SearchActivity next = search();
        // The next search screen reads that history back as one chip and shows the llUse section,
        // whose first item reads Settings.
        assertEquals(1, next.flHotkey.getChildCount());
        assertEquals("ditu", ((TextView) next.flHotkey.getChildAt(0).findViewById(R.id.tv_flow)).getText().toString());
        assertEquals(View.VISIBLE, next.llUse.getVisibility());
        assertEquals("Settings", ((TextView) next.findViewById(R.id.tv_item1)).getText().toString());
    }

    @Test
    public void historyChipsAreDeletedOneByOneOrAllAtOnce() {
        // The history is one string with "^-*" between entries; these three become three chips in
        // the stored order.
        PrefsUtil.putString(app, "search_history", "ditu^-*weixin^-*abc");
        SearchActivity search = search();
        assertEquals(3, search.flHotkey.getChildCount());
        // the chips flow with the layout's spacing attribute between them
        int spacing = Math.round(8 * app.getResources().getDisplayMetrics().density);
        assertEquals(search.flHotkey.getChildAt(0).getRight() + spacing, search.flHotkey.getChildAt(1).getLeft());
        View chip = search.flHotkey.getChildAt(1);
        // A long press puts the chip into delete mode and shows its delete icon. The click that
        // follows removes that entry instead of searching it, so "weixin" drops out of the stored
        // string.
        chip.performLongClick();
        assertEquals(View.VISIBLE, chip.findViewById(R.id.iv_flow_delete).getVisibility());
        chip.performClick();
        assertEquals("ditu^-*abc", PrefsUtil.getString(app, "search_history"));
        assertEquals(2, search.flHotkey.getChildCount());

        // The first chip is not in delete mode, so a click copies its text into the search box.
        search.flHotkey.getChildAt(0).performClick();
        assertEquals("ditu", search.etSearchInput.getText().toString());

        search.tv_history_clear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work of the dialog click finish on the main looper before the stored
        // history and the chip area are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("", PrefsUtil.getString(app, "search_history"));
        assertEquals(View.GONE, search.flHotkey.getVisibility());
    }

    @Test
    public void aBlankWebSearchAsksForTextAndARealOneOpensTheBrowser() {
        SearchActivity search = search();
        // With an empty box, web search only shows the searchhint toast, and the screen stays
        // open.
        search.tvBrowserSearch.performClick();
        assertEquals(app.getString(R.string.searchhint), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        search.etSearchInput.setText("天气 预报");
        search.tvBrowserSearch.performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URL is the prefix followed by the text exactly as typed, with its space and Chinese
        // characters unencoded.
        assertEquals(LauncherConfig.searchUrlPrefix + "天气 预报", browser.getDataString());
        assertTrue(search.isFinishing());
    }

    /**
     * Picks a row in the latest dialog, which must be an AlertDialog with a list. The same number
     * is passed as position and id, and the main looper is then idled so the choice is acted on.
     */
    private static void pickMenu(int position) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theResultPageListsTheBeansAppsAndContactsAndItsMenusAct() {
        GestureBean bean = new GestureBean();
        bean.getNames().add("地");
        bean.getPkgs().add("com.example.maps");
        bean.getContacts().add(GestureManager.getInstance().getContacts().get(0));
        ShowAppActivity page = Robolectric.buildActivity(ShowAppActivity.class,
                new Intent(app, ShowAppActivity.class).putExtra("Serializable", bean)).setup().get();
        assertEquals("地", page.tv_key.getText().toString());
        // One package and one contact give three rows; only the first, the app, and the last, the
        // contact, are checked.
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("com.example.maps", ((PInfo) page.adapter.getItem(0)).pname);
        assertEquals("张三", ((ContactsInfo) page.adapter.getItem(2)).name);
        // The tap marks the page as finishing, but the test goes on using its rows, which still
        // respond.
        tapBelowTheRows(page);
        assertTrue("a tap below the rows closes the page", page.isFinishing());

        row(page.recyclerview, 0).performClick();
        assertEquals("com.example.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        row(page.recyclerview, 0).performLongClick();
        // In the long-press menu of an app row, item 1 starts the uninstall request and item 2
        // opens the app's details in Settings.
        pickMenu(1);
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.maps", uninstall.getDataString());
        row(page.recyclerview, 0).performLongClick();
        pickMenu(2);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        row(page.recyclerview, 2).performLongClick();
        // In the menu of a contact row, item 1 texts the contact.
        pickMenu(1);
        assertEquals("smsto:13800000001", shadowOf(app).getNextStartedActivity().getDataString());
        // A plain click on a contact row places a call, which first asks for CALL_PHONE.
        row(page.recyclerview, 2).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        TestApps.answerPermission(page, 1, Manifest.permission.CALL_PHONE, true);
        assertEquals("tel:13800000001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theUninstallGridListsUserAppsFirstAndATapAsksToUninstall() throws PackageManager.NameNotFoundException {
        assertTrue("the system's uninstaller needs it", Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.REQUEST_DELETE_PACKAGES));
        final UninstallAppActivity grid = Robolectric.buildActivity(UninstallAppActivity.class).setup().get();
        // The grid fills in asynchronously, so the test waits until all three installed apps are
        // in it.
        TestApps.waitFor(() -> grid.adapter.getItemCount() == 3);
        RecyclerView list = grid.recyclerview;
        // User apps come first and have a checkbox. The system app Settings comes last without
        // one, and a tap on it starts nothing.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cb_select).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.cb_select).getVisibility());
        assertEquals("Settings", ((TextView) row(list, 2).findViewById(R.id.tv_name)).getText().toString());
        row(list, 2).findViewById(R.id.rl_root).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        row(list, 0).findViewById(R.id.rl_root).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // Only the prefix is checked, since either user app may sort first.
        assertTrue(uninstall.getDataString().startsWith("package:com.example."));
    }

    @Test
    public void theHelpPageShowsTheAppName() {
        ProblemActivity help = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        // The help text names the app between corner brackets, taken from the appName string.
        assertTrue(help.tv_content.getText().toString().contains("「" + app.getString(R.string.appName) + "」"));
    }
}
