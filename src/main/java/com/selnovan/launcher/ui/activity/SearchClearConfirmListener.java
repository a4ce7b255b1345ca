/*
 * Confirms clearing by overwriting the search_history preference with an empty string, then has
 * the activity reload its history after the write.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

import com.selnovan.launcher.util.PrefsUtil;

class SearchClearConfirmListener implements DialogInterface.OnClickListener {
    final SearchClearClickListener parent;

    SearchClearConfirmListener(SearchClearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsUtil.putString(parent.activity, "search_history", "");
        parent.activity.loadHistory();
    }
}
