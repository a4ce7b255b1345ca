/*
 * Opens a list dialog of the category names from resources; the chosen name goes to
 * WallpaperCategorySelectListener, which gets the same array so it can match by position.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.view.widget.ListDialog;

class WallpaperCategoryClickListener implements View.OnClickListener {
    final WallpaperActivity activity;

    WallpaperCategoryClickListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] categorys = activity.getResources().getStringArray(R.array.category);
        ListDialog listDialog = new ListDialog(activity);
        listDialog
                .setItems(categorys)
                .setOnItemSelectedListener(new WallpaperCategorySelectListener(this, categorys)).create()
                .show();
    }
}
