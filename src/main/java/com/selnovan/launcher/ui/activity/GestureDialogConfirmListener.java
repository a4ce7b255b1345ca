/*
 * Confirm button of a dialog that switches between custom and default gestures; it flips the
 * stored mode, reinitialises the manager, then refreshes the labels and the gesture list.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.PrefsUtil;

class GestureDialogConfirmListener implements DialogInterface.OnClickListener {
    final GestureListDeleteListener parent;

    GestureDialogConfirmListener(GestureListDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The setting is stored as the string "true" or "false", written as the opposite of the
        // current static flag, so each confirm toggles the mode.
        PrefsUtil.putString(LauncherUtils.getAppContext(), "isCustomGesture", "" + !GestureManager.isCustomGesture);
        GestureManager.getInstance().init();
        parent.activity.refreshLabels();
        parent.activity.loadGestures();
        LauncherUtils.reportEvent(GestureManager.isCustomGesture ? "gesture_set_custom" : "gesture_set_default");
    }
}
