/*
 * Test helpers that shape the Robolectric environment the app sees. install registers a package
 * with a launcher activity, addOtherHome adds a competing home screen, and packageIntent builds
 * the broadcasts InstallReceiver handles. answerPermission delivers a permission result, waitFor
 * drives the main looper while background work finishes, and Contacts serves fixed rows as the
 * contacts provider. reset clears static app state so tests don't see each other's leftovers.
 */
package com.selnovan.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Installs launchable apps into Robolectric's package manager, and tells the app about them as
 * the system would.
 */
public class TestApps {

    public static void install(String pkg, String label, long lastUpdateTime) {
        // Flags default to 0, so no ApplicationInfo flag is set.
        install(pkg, label, lastUpdateTime, 0);
    }

    public static void install(String pkg, String label, long lastUpdateTime, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        // The activity's class name comes from the package: com.example.maps gives
        // com.example.maps.Main.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ApplicationInfo app = new ApplicationInfo();
        app.flags = flags;
        app.packageName = pkg;
        // The label is stored both as the application's name and as the activity's label.
        app.name = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        // Lets tests set the install order, e.g. 100, 300, 200.
        info.lastUpdateTime = lastUpdateTime;
        shadowOf(context.getPackageManager()).installPackage(info);
        ActivityInfo activity = shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        // A MAIN/LAUNCHER filter is what makes the activity resolve as launchable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Another home app, preferred over this one. */
    public static void addOtherHome() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName other = new ComponentName("com.example.home", "com.example.home.Home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Priority 1000 ranks this filter above the launcher's own when the home intent is
        // resolved.
        home.setPriority(1000);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(other, home);
    }

    public static Intent packageIntent(String action, String pkg) {
        // Package broadcasts carry the name as a package: URI, e.g. package:com.example.maps.
        return new Intent(action, Uri.parse("package:" + pkg));
    }

    /**
     * Static state of the app that outlives a test in Robolectric's sandbox goes back to a fresh
     * start.
     */
    public static void reset() {
        try {
            // GestureManager's private static instance field is nulled through reflection; if it
            // can't be found the test fails with an IllegalStateException.
            java.lang.reflect.Field instance = com.selnovan.launcher.util.GestureManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.selnovan.launcher.util.GestureManager.isCustomGesture = false;
        Launcher.floatBallHelper = null;
        Launcher.homeKeySetsDefault = false;
        com.selnovan.launcher.util.LauncherConfig.startFloatBall = false;
        com.selnovan.launcher.util.LauncherConfig.supportedRegion = true;
        com.selnovan.launcher.util.LauncherConfig.pendingCallNumber = null;
    }

    /**
     * Answers the activity's pending permission request the way the system does.
     */
    public static void answerPermission(android.app.Activity activity, int requestCode, String permission, boolean granted) {
        // Granted in the shadow application before the result is delivered, so a permission check
        // in the activity's callback sees it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        Intent answer = new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED});
        // Calls Activity's private dispatchActivityResult with the requestPermissions prefix as
        // its who string, so the activity handles the intent as a permission result for
        // requestCode.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "dispatchActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "test"));
    }

    /**
     * Runs the main looper (its clock 25 ms on at a time) and lets the pool threads work, until
     * the condition holds (5 s at most).
     */
    public static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 25 ms, about 5 s; the condition is tested before each round, so
        // one already true costs only the final idle.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // Real sleeping gives the pool threads wall-clock time, which idling the looper
                // alone doesn't.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever is due, even when the wait ran out without the condition
        // holding.
        ShadowLooper.idleMainLooper();
    }

    /** Contacts with their phone numbers, as the contacts provider answers them. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row holds three values, matched by position to the projection the query asks for.
         */
        static final Object[][] ROWS = {{"张三", "13800000001", 1}, {"Alice", "5550100", 2}};

        public static void install() {
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns, so the three-value rows fit
            // only a three-column projection; uri, selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
