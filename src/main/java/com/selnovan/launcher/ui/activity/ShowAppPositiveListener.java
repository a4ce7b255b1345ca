/*
 * Confirm handler for the gesture delete dialog. It reaches the activity's gesture through the
 * delete listener it was built with, removes the gesture from GestureManager, saves the set
 * asynchronously, then finishes the screen.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.util.GestureManager;

class ShowAppPositiveListener implements DialogInterface.OnClickListener {

    final ShowAppDeleteListener showAppDeleteListener;

    ShowAppPositiveListener(ShowAppDeleteListener showAppDeleteListener){
        this.showAppDeleteListener = showAppDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a saved custom gesture has a name; a handwriting result has nothing to delete.
        GestureBean gesture = showAppDeleteListener.activity.gesture;
        if (!TextUtils.isEmpty(gesture.getName())) {
            GestureManager.getInstance().removeGesture(gesture.getName(), null);
            // Saving after the removal makes the stored set drop this gesture.
            GestureManager.getInstance().saveGesturesAsync();
        }
        // The screen finishes whether or not anything was deleted.
        showAppDeleteListener.activity.finish();
    }
}
