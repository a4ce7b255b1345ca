package com.selnovan.launcher.ui.activity;

import android.view.View;

/**
 * Closes the wallpaper screen when the bound view is clicked.
 */
class WallpaperCloseListener implements View.OnClickListener {
    final WallpaperActivity activity;

    WallpaperCloseListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
