/*
 * Delayed task armed by BubbleView.scheduleHide; when it fires it rechecks the same conditions,
 * since they may have changed, then docks the bubble to its nearer edge without animation at 0.4
 * alpha.
 */
package com.selnovan.launcher.overlay.bubble;

import android.support.v4.view.ViewCompat;

import com.selnovan.launcher.scroll.DelayedRunnable;

class DockOnTimeout extends DelayedRunnable {
    final BubbleView bubble;

    DockOnTimeout(BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void execute() {
        if (bubble.canHide && !bubble.docked && bubble.attached) {
            bubble.docked = true;
            bubble.dockToEdge(false, bubble.docked);
            bubble.dockTarget = bubble.params.x;
            ViewCompat.setAlpha(bubble, 0.4f);
        }
    }
}
