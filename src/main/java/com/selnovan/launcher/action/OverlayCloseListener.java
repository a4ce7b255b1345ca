/*
 * Reacts to the overlay being closed by calling show on the helper's overlay again.
 */
package com.selnovan.launcher.action;

import com.selnovan.launcher.overlay.CloseListener;

class OverlayCloseListener implements CloseListener{
    final FloatBallHelper helper;

    OverlayCloseListener(FloatBallHelper owner){
        helper=owner;
    }

    @Override
    public void onClose() {
        helper.overlay.show();
    }
}
