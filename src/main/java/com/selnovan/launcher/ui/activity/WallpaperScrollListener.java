/*
 * Loads the next wallpaper page when scrolling stops with the last item in view.
 */
package com.selnovan.launcher.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    final WallpaperActivity activity;
    final GridLayoutManager layoutManager;
    /**
     * Updated on every scroll from the grid layout manager, then read when the scroll state
     * changes.
     */
    public int lastVisiblePosition;

    WallpaperScrollListener(WallpaperActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView,newState);
        // Needs hasLoaded, which WallpaperLoadCallback sets only after a full page, an idle list,
        // and the last adapter item visible; e.g. with 40 items, position 39 must be in view.
        if (activity.hasLoaded && newState == RecyclerView.SCROLL_STATE_IDLE
                && (lastVisiblePosition + 1) == activity.adapter.getItemCount()) {
            activity.loadWallpapers();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
