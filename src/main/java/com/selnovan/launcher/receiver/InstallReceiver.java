/*
 * Package broadcast receiver kept as a single static instance. register drops any earlier
 * instance, then registers a fresh one for package added and removed events on the application
 * context, and onReceive updates BaseApplication's app list by package name. Because register
 * always unregisters first, at most one registration is live at a time.
 */
package com.selnovan.launcher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selnovan.launcher.BaseApplication;

/**
 * Keeps the app list current as packages are added and removed. A replace (an update) sends a
 * removal and an addition marked EXTRA_REPLACING; the entry is rebuilt once.
 */
public class InstallReceiver extends BroadcastReceiver {
    /**
     * The one live instance, or null when none is registered; shared by register and unregister.
     */
    private static InstallReceiver receiver;

    /**
     * Registered on the application context, so a new Launcher's call replaces the old one's.
     */
    public static void register(Context context) {
        unregister(context);
        receiver = new InstallReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    /**
     * The field is cleared even when unregistering throws, so the next register starts fresh.
     */
    public static void unregister(Context context) {
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not registered with this context
            }
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of the package URI; a broadcast without
        // data is dropped.
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (packageName == null) {
            return;
        }
        BaseApplication app = BaseApplication.getInstance();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // Removing first means an added package is never listed twice, whether it is new or a
            // replacement.
            app.removeApp(packageName);
            app.addApp(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            app.removeApp(packageName);
        }
    }
}
