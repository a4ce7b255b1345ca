/*
 * Maps the category name chosen in the dialog to the activity's category key, then restarts
 * loading from the first page with the refresh spinner shown.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.view.widget.OnItemSelectedListener;

class WallpaperCategorySelectListener implements OnItemSelectedListener {
    final WallpaperCategoryClickListener parent;
    final String[] labels;

    WallpaperCategorySelectListener(WallpaperCategoryClickListener parent, String[] labels) {
        this.parent = parent;
        this.labels = labels;
    }

    @Override
    public void onItemSelected(String item) {
        // Labels are matched by array position, not in order: index 0 gives hot and each other
        // index has its own key; a name matching none keeps the previous category but still
        // reloads.
        if (item.equals(labels[0])) {
            parent.activity.category = "hot";
        } else if (item.equals(labels[8])) {
            parent.activity.category = "i美女";
        } else if (item.equals(labels[2])) {
            parent.activity.category = "b艺术";
        } else if (item.equals(labels[1])) {
            parent.activity.category = "a风景";
        } else if (item.equals(labels[9])) {
            parent.activity.category = "j型男";
        } else if (item.equals(labels[7])) {
            parent.activity.category = "g宠物";
        } else if (item.equals(labels[6])) {
            parent.activity.category = "f卡通";
        } else if (item.equals(labels[5])) {
            parent.activity.category = "e清新";
        } else if (item.equals(labels[4])) {
            parent.activity.category = "d爱情";
        } else if (item.equals(labels[10])) {
            parent.activity.category = "k汽车";
        } else if (item.equals(labels[3])) {
            parent.activity.category = "c个性";
        }
        // With pageIndex at 0, the load callback passes true to setItems, marking the reply as the
        // first page.
        parent.activity.pageIndex = 0;
        parent.activity.swipe_layout.setRefreshing(true);
        parent.activity.loadWallpapers();
    }
}
