/*
 * Finishes the show-app activity when its close button is clicked.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

/**
 * 关闭按钮监听器
 */
class ShowAppCloseListener implements View.OnClickListener {

    final ShowAppActivity activity;

    ShowAppCloseListener(ShowAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
