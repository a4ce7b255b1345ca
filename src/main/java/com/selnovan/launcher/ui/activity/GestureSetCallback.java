/*
 * Callback given to the add-gesture dialog; on any result it ignores the data and reloads the
 * gesture list through three parent links.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.listener.ResultListener;

class GestureSetCallback implements ResultListener {
    final GestureSetClickListener parent;

    GestureSetCallback(GestureSetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object data) {
        parent.parent.parent.activity.loadGestures();
    }
}
