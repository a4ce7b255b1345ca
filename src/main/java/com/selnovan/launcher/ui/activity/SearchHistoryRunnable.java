/*
 * Runnable that applies search results: with at least one result the recycler view is shown, the
 * llUse, tv_user_title, fl_history_title and flHotkey views are hidden, and the results go to the
 * adapter; an empty list calls prepareResults instead.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

class SearchHistoryRunnable implements Runnable {
    final SearchActivity activity;

    SearchHistoryRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.results.size() > 0) {
            activity.recyclerview.setVisibility(View.VISIBLE);
            activity.llUse.setVisibility(View.GONE);
            activity.tv_user_title.setVisibility(View.GONE);
            activity.fl_history_title.setVisibility(View.GONE);
            activity.flHotkey.setVisibility(View.GONE);
            activity.adapter.setItems(activity.results);
            return;
        }
        activity.prepareResults();
    }
}
