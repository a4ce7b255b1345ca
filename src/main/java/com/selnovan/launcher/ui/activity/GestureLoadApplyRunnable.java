/*
 * Main-thread step of the gesture load; it hands the built list to the adapter and sets the
 * right-hand title action to match the mode.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.GestureManager;

import java.util.List;

class GestureLoadApplyRunnable implements Runnable {
    final GestureLoadTask parent;
    final List list;

    GestureLoadApplyRunnable(GestureLoadTask loadTask, List list) {
        parent = loadTask;
        this.list = list;
    }

    @Override
    public void run() {
        parent.activity.adapter.setItems(list);
        if (GestureManager.isCustomGesture) {
            // In custom mode the loader always appends one blank entry, so a size of one means no
            // saved gestures: offer Set to add one, otherwise offer Delete.
            if (list.size() == 1) {
                parent.activity.tvRight.setText(R.string.set);
                parent.activity.tvRight.setOnClickListener(new GestureSetClickListener(this));
            } else {
                parent.activity.tvRight.setText(R.string.delete);
                parent.activity.tvRight.setOnClickListener(new GestureDeleteClickListener(this));
            }
        } else {
            parent.activity.tvRight.setText("");
        }
    }
}
