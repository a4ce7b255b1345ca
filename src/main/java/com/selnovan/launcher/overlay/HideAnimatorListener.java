package com.selnovan.launcher.overlay;

import android.animation.Animator;

class HideAnimatorListener implements Animator.AnimatorListener {
    final OverlayController controller;

    HideAnimatorListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Android also calls this after a cancel, so the pad is removed either way. The parent check
     * skips a view that is already gone, and a pad shown again meanwhile stays.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!controller.padShown && controller.strokeView.getParent() != null) {
            controller.windowManager.removeViewImmediate(controller.strokeView);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
