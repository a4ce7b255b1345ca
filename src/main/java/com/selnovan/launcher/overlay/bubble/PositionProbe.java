/*
 * A zero-size window that OverlayController attaches before the bubble and removes in hideOverlay;
 * its getWindowOffset feeds BubbleView's placement and clamping. The attached flag makes repeated
 * attach or detach calls do nothing, and the layout listener is added and removed with the window.
 */
package com.selnovan.launcher.overlay.bubble;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.selnovan.launcher.overlay.OverlayController;
import com.selnovan.launcher.overlay.WindowParams;

/**
 * Probes information about window and screen position.
 *
 */
public class PositionProbe extends View {
    private boolean attached;
    private Context context;
    private WindowManager.LayoutParams params;
    OverlayController controller;

    private OnLayoutChangeListener layoutListener = new LayoutChangeListener(this);

    public PositionProbe(Context context, OverlayController controller) {
        super(context);
        this.context = context;
        this.controller = controller;
        params = WindowParams.createTouchParams(context);
    }

    /**
     * Screen y minus window y of this view: 75 on screen and 0 in the window gives 75.
     */
    public int getWindowOffset() {
        int[] locationInWindow = new int[2];
        int[] locationOnScreen = new int[2];
        getLocationInWindow(locationInWindow);
        getLocationOnScreen(locationOnScreen);
        return locationOnScreen[1] - locationInWindow[1];
    }

    public void attach(WindowManager windowManager) {
        if (!attached) {
            addOnLayoutChangeListener(layoutListener);
            windowManager.addView(this, params);
            attached = true;
        }
    }

    public void detach(WindowManager windowManager) {
        if (attached) {
            // Flag cleared first; an Activity context removes the window synchronously.
            attached = false;
            removeOnLayoutChangeListener(layoutListener);
            if (getContext() instanceof Activity) {
                windowManager.removeViewImmediate(this);
            } else {
                windowManager.removeView(this);
            }
        }
    }
}
