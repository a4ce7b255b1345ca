/*
 * Has no UI of its own. onCreate enables the mock home component, starts the home intent through
 * HomeLauncher, puts the component back to its manifest default and finishes at once.
 * isDefaultLauncher is a separate static check that resolves the same home intent.
 */
package com.selnovan.launcher.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.selnovan.launcher.util.HomeLauncher;

/**
 * Brings up the system's choice of home app, then finishes. Enabling MockHome for a moment adds a
 * second home of ours, which makes the system ask again instead of using the remembered default.
 */
public class DefaultActivity extends Activity {

    /**
     * True when the HOME intent's default activity belongs to this app.
     */
    public static boolean isDefaultLauncher(Context context) {
        HomeLauncher homeLauncher = new HomeLauncher(context.getPackageManager(), null);
        // With MATCH_DEFAULT_ONLY and several competing homes but no default, the resolved
        // activity belongs to the system's chooser rather than this package, so the result is
        // false.
        ResolveInfo info = context.getPackageManager().resolveActivity(homeLauncher.homeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        HomeLauncher homeLauncher = new HomeLauncher(pm, (ActivityManager) getSystemService(ACTIVITY_SERVICE));
        ComponentName mockHome = new ComponentName(this, homeLauncher.getHomeClass());
        // DONT_KILL_APP keeps this process running while the component state changes.
        pm.setComponentEnabledSetting(mockHome, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        homeLauncher.startHome(this);
        // Reset right after the start so the extra home does not stay enabled.
        pm.setComponentEnabledSetting(mockHome, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        finish();
    }
}
