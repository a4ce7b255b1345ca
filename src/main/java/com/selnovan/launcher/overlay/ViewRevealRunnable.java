/*
 * Posted by OverlayController.show after the pad is added, so it runs once the view is attached;
 * on Lollipop and later it grows a 180 ms circular reveal from the anchor to the given radius.
 */
package com.selnovan.launcher.overlay;

import android.animation.Animator;
import android.os.Build;
import android.view.ViewAnimationUtils;

class ViewRevealRunnable implements Runnable {
    final OverlayController controller;
    final int centerX;
    final int centerY;
    final int radius;

    ViewRevealRunnable(OverlayController controller, int centerX, int centerY, int radius) {
        this.controller = controller;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim = ViewAnimationUtils.createCircularReveal(controller.strokeView, centerX, centerY, 0, radius);
            anim.setDuration(180);
            anim.start();
        }
        controller.bubble.onScrollFinished();
        // Set here, so the next show() takes the hide branch.
        controller.padShown = true;
    }
}
