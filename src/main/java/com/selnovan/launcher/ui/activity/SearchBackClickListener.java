/*
 * Click handler that submits the current search through the activity, the same path the keyboard's
 * search action takes.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSearch();
    }
}
