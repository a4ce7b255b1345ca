/*
 * Fetches up to five recent apps and hands them to the main thread, where
 * SearchResultApplyRunnable binds them into the five app slots.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;

class SearchLoadTask implements Runnable {
    final SearchActivity activity;

    SearchLoadTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList list = LauncherUtils.getRecentApps(activity, 5);
        LauncherUtils.runOnMainThread(new SearchResultApplyRunnable(this, list));
    }
}
