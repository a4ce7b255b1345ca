/*
 * Callback given to clearGestures; on any result it ignores the data and reloads the gesture list,
 * reaching the activity through four parent links.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

class GestureDeleteCallback implements ResultListener {
    final GestureDeleteConfirmListener parent;

    GestureDeleteCallback(GestureDeleteConfirmListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(Object data) {
        parent.parent.parent.parent.activity.loadGestures();
    }
}
