/*
 * Static helpers that depend on state set by init: the Application and a main-looper Handler live
 * in static fields, so init must run before getAppContext, runOnMainThread, reportEvent or the
 * resource getters, which would otherwise hit null. The rest start activities and apps through
 * intents, read Build fields for device checks, style the window, sort recent apps by update time
 * and extract a wallpaper palette on a pool thread, writing LauncherConfig.accentColor.
 */
package com.selnovan.launcher.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.graphics.Palette;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * App-wide helpers: the application context, the main thread, starting screens and apps, device
 * checks and window styling.
 */
public class LauncherUtils {
    /**
     * Set by init; every helper that needs the app context reads it.
     */
    private static Application application;
    private static Handler mainHandler;

    /**
     * Keeps the application, fills the screen sizes, the status bar height and appName, and loads
     * the switches the settings screen saves.
     */
    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        LauncherConfig.screenWidth = metrics.widthPixels;
        LauncherConfig.screenHeight = metrics.heightPixels;
        // Looked up by name among the framework's resources; if the id is not found (0),
        // statusBarHeight keeps its previous value, which is 0 on the first run.
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            LauncherConfig.statusBarHeight = app.getResources().getDimensionPixelSize(id);
        }
        LauncherConfig.appName = app.getString(R.string.appName);
        // Both switches are stored as strings and converted to booleans with ConvertUtil.
        LauncherConfig.startFloatBall = ConvertUtil.toBoolean(PrefsUtil.getString(app, "tag_startFloatBall"));
        LauncherConfig.findWallpaper = ConvertUtil.toBoolean(PrefsUtil.getString(app, "tag_findWallpaper"));
    }

    public static Context getAppContext() {
        return application;
    }

    public static Resources getAppResources() {
        return application.getResources();
    }

    public static AssetManager getAssetManager() {
        return application.getAssets();
    }

    /**
     * Posts to the main looper; runnables run in the order they were posted.
     */
    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void startActivity(Context context, Class cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as the
     * application context.
     */
    public static void startActivityNewTask(Context context, Class cls, boolean newTask) {
        Intent intent = new Intent(context, cls);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void reportEvent(String event) {
        MobclickAgent.onEvent(application, event);
    }

    public static void reportPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void reportResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static boolean isOppoAndroidM() {
        // True only when the manufacturer string matches, ignoring case, and the SDK level is
        // exactly M, not any later level.
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLetv() {
        // Either of two manufacturer strings counts.
        return "letv".equalsIgnoreCase(Build.MANUFACTURER) || "lemobile".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True when the device runs an ABI of the family, so "arm" matches armeabi-v7a and arm64-v8a.
     */
    public static boolean isCpuAbi(String label) {
        for (String abi : Build.SUPPORTED_ABIS) {
            // Prefix match, so "x86" also matches "x86_64".
            if (abi.startsWith(label)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 fetch only basic info; NameNotFoundException is the signal that the package
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher activity gives null and is skipped without a message.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void uninstallApp(Context context, String packageName) {
        // Unlike launchApp, no NEW_TASK flag is added here, so the context should be an Activity.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    public static void openAppSettings(Context context, String packageName) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only a non-Activity context gets NEW_TASK; otherwise the page opens in the caller's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The launchable apps installed or updated most recently, newest first, at most max.
     */
    public static ArrayList<PInfo> getRecentApps(Context context, int max) {
        final PackageManager pm = context.getPackageManager();
        // Copies the app list so sorting does not reorder BaseApplication's own list.
        ArrayList<PInfo> apps = new ArrayList<>(BaseApplication.getInstance().getAppInfos());
        final HashMap<String, Long> updated = new HashMap<>();
        for (PInfo info : apps) {
            try {
                updated.put(info.pname, pm.getPackageInfo(info.pname, 0).lastUpdateTime);
            } catch (PackageManager.NameNotFoundException e) {
                // A package gone since the list was built gets time 0 and sorts last.
                updated.put(info.pname, 0L);
            }
        }
        Collections.sort(apps, new Comparator<PInfo>() {
            @Override
            public int compare(PInfo a, PInfo b) {
                // Comparing b before a gives descending order: times 300, 100, 200 sort to 300,
                // 200, 100.
                return Long.compare(updated.get(b.pname), updated.get(a.pname));
            }
        });
        // The min keeps subList in range when fewer apps exist than max, so max 8 with 5 apps
        // returns all 5; the copy detaches the result from the sorted list.
        return new ArrayList<>(apps.subList(0, Math.min(max, apps.size())));
    }

    public static Drawable setDrawableBounds(Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent may have no params; generic ones are created then.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Dark status bar icons, for screens with a light top.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // The light status bar flag exists from API M on; older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Sets or clears only the light status bar bit, keeping the other visibility flags.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setTranslucentStatusBar(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads the bitmap's palette on a pool thread, takes its vibrant colour as the accent colour,
     * then hands the palette to the listener on that thread.
     */
    public static void extractPalette(final Bitmap bitmap, final ResultListener listener) {
        ThreadPoolHolder.getPool().execute(new Runnable() {
            @Override
            public void run() {
                // generate() works synchronously, which is why it runs on a pool thread rather
                // than the main thread.
                Palette palette = Palette.from(bitmap).generate();
                // Falls back from the vibrant colour to the dominant one and then to the current
                // accent, so a palette with neither keeps the old colour.
                LauncherConfig.accentColor = palette.getVibrantColor(palette.getDominantColor(LauncherConfig.accentColor));
                // The listener is called on the pool thread, so it must post to the main thread
                // before touching views.
                listener.onResult(palette);
            }
        });
    }
}
