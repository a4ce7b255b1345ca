/*
 * Pull-to-refresh handler that resets pageIndex to 0, so the reply is treated as the first page,
 * then loads wallpapers again.
 */
package com.selnovan.launcher.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class WallpaperRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WallpaperActivity activity;

    WallpaperRefreshListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadWallpapers();
    }
}
