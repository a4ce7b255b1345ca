/*
 * On click, wraps the gestures passed in at construction in a new GestureInfo, named after the
 * activity's current gesture, and hands it to GestureManager for display.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.util.GestureManager;

import java.util.ArrayList;

/**
 * 保存手势的监听器
 */
class GestureSaveListener implements View.OnClickListener {

    final SelectAppActivity selectActivity;
    final ArrayList gestures;

    GestureSaveListener(SelectAppActivity selectActivity, ArrayList gestures){
        this.selectActivity = selectActivity;
        this.gestures = gestures;
    }

    @Override
    public void onClick(View v) {
        GestureInfo gi = new GestureInfo();
        gi.setName(selectActivity.gesture.getName());
        gi.setGestures(gestures);
        // The current isCustomGesture flag is passed through, so the result follows the active
        // gesture mode.
        GestureManager.getInstance().showGestureInfo(selectActivity, gi, GestureManager.isCustomGesture);
    }
}
