/*
 * Called by OverlayController.onBubbleReleased when a tap finds no pending items.
 */
package com.selnovan.launcher.overlay;

public interface CloseListener {
    void onClose();
}
