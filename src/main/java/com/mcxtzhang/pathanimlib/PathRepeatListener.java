/*
 * Runs at the end of each per-contour cycle. It completes the current contour in the animation
 * path and advances the shared PathMeasure. After the last contour it either restarts from the
 * first contour or ends the animator.
 */
package com.mcxtzhang.pathanimlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Path;
import android.graphics.PathMeasure;

class PathRepeatListener extends AnimatorListenerAdapter {
    private final PathAnimHelper helper;
    final PathMeasure measure;
    private final Path animPath;
    private final boolean loop;
    private final Path sourcePath;

    PathRepeatListener(PathAnimHelper helper, PathMeasure measure, Path animPath, boolean loop, Path sourcePath) {
        this.helper = helper;
        this.measure = measure;
        this.animPath = animPath;
        this.loop = loop;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Adds the whole contour, because the last frame may have stopped short of value 1.
        measure.getSegment(0.0f, measure.getLength(), animPath, true);
        measure.nextContour();
        // Zero length after nextContour means there is no further contour.
        if (measure.getLength() == 0.0f) {
            //所有contour measure完毕，重新开始
            if (loop) {
                animPath.reset();
                animPath.lineTo(0.0f, 0.0f);
                // Rewinds the measure only; the animator itself keeps repeating.
                measure.setPath(sourcePath, false);
            } else {
                animation.end();
            }
        }
    }
}
