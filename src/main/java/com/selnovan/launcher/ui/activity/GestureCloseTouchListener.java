/*
 * Touch listener that closes the gesture list screen when a finger lifts, and returns true for
 * every event so the touch goes no further.
 */
package com.selnovan.launcher.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class GestureCloseTouchListener implements View.OnTouchListener {
    final GestureListActivity activity;

    GestureCloseTouchListener(GestureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.finish();
        }
        return true;
    }
}
