/*
 * Click handler for an app shown in search; it launches the app by its package name, then finishes
 * the search screen so it does not stay behind.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.util.LauncherUtils;

class SearchAppClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final PInfo info;

    SearchAppClickListener(SearchActivity activity, PInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.launchApp(activity, info.pname);
        activity.finish();
    }
}
