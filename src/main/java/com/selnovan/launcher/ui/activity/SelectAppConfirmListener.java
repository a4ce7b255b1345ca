/*
 * On click, saves the selection and closes the activity only when saveSelection returns true. On
 * false the screen stays open so the user can adjust the choice.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

/**
 * 确认选中后关闭页面的点击监听器
 */
class SelectAppConfirmListener implements View.OnClickListener {

    final SelectAppActivity selectActivity;

    SelectAppConfirmListener(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void onClick(View v) {
        if (selectActivity.saveSelection()) {
            selectActivity.finish();
        }
    }
}
