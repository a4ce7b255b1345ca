/*
 * Main-thread step that binds the recent apps fetched by SearchLoadTask into five fixed text views
 * of the search screen and reveals that section.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;

import java.util.ArrayList;

class SearchResultApplyRunnable implements Runnable {
    final SearchLoadTask parent;
    final ArrayList list;

    SearchResultApplyRunnable(SearchLoadTask loadTask, ArrayList list) {
        parent = loadTask;
        this.list = list;
    }

    @Override
    public void run() {
        // A null or empty list changes nothing here, leaving showHistory and the llUse and
        // tv_user_title visibility as they were.
        if (list != null && list.size() > 0) {
            parent.activity.showHistory = true;
            parent.activity.llUse.setVisibility(View.VISIBLE);
            parent.activity.tv_user_title.setVisibility(View.VISIBLE);
            // Items are bound by index to tv_item1 through tv_item5; any beyond the fifth are
            // ignored, and with, say, three apps, tv_item4 and tv_item5 are not touched.
            for (int i = 0; i < list.size(); i++) {
                PInfo info = (PInfo) list.get(i);
                if (i == 0) {
                    parent.activity.bindAppView((TextView) parent.activity.findViewById(R.id.tv_item1), info);
                } else if (i == 1) {
                    parent.activity.bindAppView((TextView) parent.activity.findViewById(R.id.tv_item2), info);
                } else if (i == 2) {
                    parent.activity.bindAppView((TextView) parent.activity.findViewById(R.id.tv_item3), info);
                } else if (i == 3) {
                    parent.activity.bindAppView((TextView) parent.activity.findViewById(R.id.tv_item4), info);
                } else if (i == 4) {
                    parent.activity.bindAppView((TextView) parent.activity.findViewById(R.id.tv_item5), info);
                }
            }
        }
    }
}
