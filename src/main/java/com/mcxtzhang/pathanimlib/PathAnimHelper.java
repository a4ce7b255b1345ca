/*
 * Draws a source path progressively into a separate animation path, one contour at a time, using a
 * linear 0-to-1 ValueAnimator. start counts the source path's contours and splits the duration
 * evenly among them. It then runs one animator in which every repeat cycle covers one contour. On
 * each frame PathUpdateListener appends the growing part of the current contour, and at each
 * repeat PathRepeatListener completes that contour and moves the shared PathMeasure to the next
 * one. The caller owns the animation path and draws it after each update.
 */
package com.mcxtzhang.pathanimlib;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class PathAnimHelper {
    /**
     * These three stay null when the constructor gets a null argument; prepareAnimation then does
     * nothing, so start has no effect.
     */
    protected View view;
    protected Path sourcePath;
    protected Path animPath;
    protected long duration;
    protected boolean repeat;
    protected ValueAnimator animator;

    /**
     * Step1: 构造方法→params check
     */
    public PathAnimHelper(View view, Path sourcePath, Path animPath) {
        // Defaults to 1500 ms for the whole path, looping.
        this(view, sourcePath, animPath, 1500, true);
    }

    public PathAnimHelper(View view, Path sourcePath, Path animPath, long duration, boolean repeat) {
        this.duration = duration;
        this.repeat = repeat;
        // duration and repeat are stored even when an argument is null, so the setters and
        // refreshHelper still work on such a helper.
        if (null == view || null == sourcePath || null == animPath) {
            Log.e("zxt/PathAnimHelper", "PathAnimHelper init error: view 、sourcePath、animPath can not be null");
            return;
        }
        this.view = view;
        this.sourcePath = sourcePath;
        this.animPath = animPath;
    }

    public PathAnimHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PathAnimHelper setRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    public void start() {
        prepareAnimation(view, sourcePath, animPath, duration, repeat);
    }

    /**
     * Step2: 准备动画 → measure path、计算duration→开始动画
     */
    protected void prepareAnimation(final View view, final Path sourcePath, final Path animPath, final long duration, final boolean repeat) {
        if (null != view && null != sourcePath && null != animPath) {
            //reset animPath
            PathMeasure measure = new PathMeasure();
            // Clears the previous drawing and gives the path a single zero-length operation before
            // segments are appended to it.
            animPath.reset();
            animPath.lineTo(0, 0);


            //count contours
            measure.setPath(sourcePath, false);
            int contourCount = 0;
            // Counts contours from the first one until a contour reports zero length, then rewinds
            // the measure to the first contour so the animation starts there. A path of three
            // contours gives contourCount 3.
            while (true) {
                //第一个contour的长度是大于0的
                if (measure.getLength() != 0) {
                    contourCount++;
                    measure.nextContour();
                    continue;
                }
                measure.setPath(sourcePath, false);
                break;
            }
            // nothing to draw
            if (contourCount == 0) {
                return;
            }

            //calculate contour length duration
            final long segmentDuration = duration / contourCount;
            //start first Animator
            startAnimation(view, sourcePath, animPath, duration, measure, segmentDuration, repeat);
        }
    }

    /**
     * Step3: 开始动画 → 重复动画处理listener
     */
    protected void startAnimation(View view, Path sourcePath, Path animPath, long duration, PathMeasure measure, long segmentDuration, boolean repeat) {
        // Ends an earlier run so that two animators never append to the same path.
        cancel();

        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setInterpolator(new LinearInterpolator());//默认是accelerateDecelerate，先加速后减速
        animator.setDuration(segmentDuration);
        // Runs without limit; each repeat cycle is one contour, and PathRepeatListener ends the
        // animator when looping is off.
        animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画循环次数
        animator.addUpdateListener(new PathUpdateListener(this, view, sourcePath, animPath, measure));
        animator.addListener(new PathRepeatListener(this, measure, animPath, repeat, sourcePath));
        animator.start();
    }

    /**
     * Step4: update attr
     */
    public void updatePath(View view, Path sourcePath, Path animPath, PathMeasure measure, ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Appends the first value-fraction of the current contour, starting with a move. animPath
        // is not reset here, so segments from earlier frames stay in it. For example, a 200-px
        // contour at value 0.25 adds the span from 0 to 50.
        measure.getSegment(0.0F, measure.getLength() * value, animPath, true);
    }

    /**
     * 取消动画
     */
    public void cancel() {
        // Only a running animator is ended; end() jumps it to its final value and fires its end
        // callbacks.
        if (null != animator && animator.isRunning()) {
            animator.end();
        }
    }
}
