/*
 * Closes the gesture list screen when its button is clicked, by finishing the activity it was
 * given.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

/**
 * 关闭手势列表页面的按钮监听器
 */
class GestureListCloseListener implements View.OnClickListener {
    final GestureListActivity activity;

    GestureListCloseListener(GestureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
