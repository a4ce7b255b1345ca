/*
 * Sets the alpha of the launcher's background image view on each ValueAnimator frame, using the
 * animated value directly for a fade-in or its complement for a fade-out.
 */
package com.selnovan.launcher;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final Launcher launcher;
    final boolean fadeIn;

    AlphaAnimatorListener(Launcher owner, boolean fadeIn)
    {
        launcher = owner;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        float alpha = (Float) animator.getAnimatedValue();
        // Fade-out mirrors the value, so an animated value of 0.25 gives alpha 0.75.
        if(!fadeIn)
            alpha=1-alpha;
        ViewCompat.setAlpha(launcher.iv_bkg, alpha);
    }
}
