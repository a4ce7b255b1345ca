/*
 * Per-frame hook of the path animator: it has the helper append the current contour's growing
 * segment and then invalidates the view so onDraw shows it. It shares one PathMeasure with
 * PathRepeatListener, so it always draws whichever contour that listener last moved to.
 */
package com.mcxtzhang.pathanimlib;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PathAnimHelper helper;
    final View view;
    private final Path sourcePath;
    private final Path animPath;
    private final PathMeasure measure;

    PathUpdateListener(PathAnimHelper helper, View view, Path sourcePath, Path animPath, PathMeasure measure) {
        this.helper = helper;
        this.view = view;
        this.sourcePath = sourcePath;
        this.animPath = animPath;
        this.measure = measure;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        helper.updatePath(view, sourcePath, animPath, measure, animation);
        view.invalidate();
    }
}
