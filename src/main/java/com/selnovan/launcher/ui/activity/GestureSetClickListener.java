/*
 * Click handler for the Set action shown when no custom gestures are saved; it opens the manager's
 * add-gesture dialog with a callback that reloads the list.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.util.GestureManager;

class GestureSetClickListener implements View.OnClickListener {
    final GestureLoadApplyRunnable parent;

    GestureSetClickListener(GestureLoadApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        GestureManager.getInstance().showAddGestureDialog(parent.parent.activity, new GestureSetCallback(this));
    }
}
