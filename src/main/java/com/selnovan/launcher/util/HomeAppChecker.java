/*
 * Finds the activities that answer the home intent and whether one of their packages holds a
 * preferred-activity entry for home. setHomeAsDefault fills the fields findHomeActivity reads,
 * then starts Launcher through a PendingIntent; any exception inside it is swallowed.
 */
package com.selnovan.launcher.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selnovan.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class HomeAppChecker {
    private List<ResolveInfo> homeActivities;
    private int homeCount;
    private PackageManager packageManager;
    private IntentFilter filter;
    private Context context;

    /**
     * Stops at the first home package with preferred components and returns it only if one of that
     * package's preferred filters has the home category, else null. Before setHomeAsDefault,
     * homeCount is 0, so it returns null without touching the unset fields.
     */
    public ResolveInfo findHomeActivity() {
        ArrayList<IntentFilter> list = new ArrayList<IntentFilter>();
        ResolveInfo info = null;
        for (int i = 0; i < homeCount; i++) {
            info = homeActivities.get(i);
            ArrayList<ComponentName> list2 = new ArrayList<ComponentName>();
            list = new ArrayList<IntentFilter>();
            packageManager.getPreferredActivities(list, list2, info.activityInfo.packageName);
            if (list2.size() > 0) {
                break;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).hasCategory(Intent.CATEGORY_HOME)) {
                return info;
            }
        }
        return null;
    }

    public void setHomeAsDefault(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            this.context = context;
            this.packageManager = this.context.getPackageManager();
            this.homeActivities = this.packageManager.queryIntentActivities(intent, 0);
            this.homeCount = homeActivities.size();
            this.filter = new IntentFilter();

            if ((intent.getAction() != null)) {
                filter.addAction(intent.getAction());
            }
            Set<String> categories = intent.getCategories();
            if (context != null) {
                for (String cat : categories) {
                    filter.addCategory(cat);
                }
            }
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            findHomeActivity();
            Intent hIntent = new Intent(this.context, Launcher.class);
            hIntent.setAction(Intent.ACTION_MAIN);
            hIntent.putExtra("from_home", "extra_home");
            // The new-task flag is required because the context passed in need not be an Activity;
            // the extra marks this start with from_home.
            hIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pIntent = PendingIntent.getActivity(this.context, 0, hIntent, 0);
            try {
                pIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
}
