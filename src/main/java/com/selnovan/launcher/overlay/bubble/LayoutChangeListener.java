/*
 * Ignores the bounds it is given and asks the probe's controller to refresh the bubble layout on
 * every layout change of the watched view.
 */
package com.selnovan.launcher.overlay.bubble;

import android.view.View;

/**
 * When the probe's window is laid out again (the screen changed), the controller lays the bubble
 * out again.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final PositionProbe probe;

    LayoutChangeListener(PositionProbe probe) {
        this.probe = probe;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        probe.controller.refreshBubbleLayout();
    }
}
