/*
 * Wraps PackageManager calls around the home intent: building it, starting it, finding the
 * preferred home component, and launchWithHome, which briefly enables the MockHome component
 * around a home start before opening a given activity.
 */
package com.selnovan.launcher.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.selnovan.launcher.ui.activity.MockHome;

import java.util.ArrayList;
import java.util.List;

public class HomeLauncher {
    private PackageManager packageManager;
    private ActivityManager activityManager;

    public HomeLauncher(PackageManager packageManager, ActivityManager activityManager) {
        this.packageManager = packageManager;
        this.activityManager = activityManager;
    }

    public Class getHomeClass() {
        return MockHome.class;
    }

    public void startHome(Context context) {
        context.startActivity(homeIntent());
    }

    /**
     * The component is enabled only across the startHome call, then reset to its manifest default;
     * DONT_KILL_APP keeps this app's process alive across both changes. klass starts afterwards.
     */
    public void launchWithHome(Context context, Class klass) {
        Class home = getHomeClass();
        ComponentName homeCN = new ComponentName(context.getPackageName(), home.getName());
        packageManager.setComponentEnabledSetting(homeCN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        startHome(context);
        packageManager.setComponentEnabledSetting(homeCN, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        context.startActivity(new Intent(context, klass));
    }

    public ComponentName getDefaultHome() {
        List<IntentFilter> intentList = new ArrayList<IntentFilter>();
        List<ComponentName> prefActList = new ArrayList<ComponentName>();
        ComponentName m_cnHome = null;
        // A null package requests preferred activities of every package; both lists fill in
        // parallel, so index i pairs a filter with its component. The first filter with MAIN, HOME
        // and DEFAULT wins; null means no home is preferred.
        packageManager.getPreferredActivities(intentList, prefActList, null);
        for (int i = 0; i < prefActList.size(); i++) {
            IntentFilter intentFilter = intentList.get(i);
            if (intentFilter.hasAction(Intent.ACTION_MAIN) && intentFilter.hasCategory(Intent.CATEGORY_HOME)
                    && intentFilter.hasCategory(Intent.CATEGORY_DEFAULT)) {
                m_cnHome = prefActList.get(i);
                break;
            }
        }
        return m_cnHome;
    }

    public Intent homeIntent() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        return home;
    }

}
