/*
 * Closes the select screen on click.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.util.GestureManager;

/**
 * 保存选择后关闭页面的点击监听器
 */
class SelectAppDoneListener implements View.OnClickListener {

    final SelectAppActivity selectActivity;

    SelectAppDoneListener(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void onClick(View v) {
        // With a default gesture the activity finishes without saving. Only custom gestures must
        // pass saveSelection, and a false result keeps the screen open.
        if (!GestureManager.isCustomGesture || selectActivity.saveSelection()) {
            selectActivity.finish();
        }
    }
}
