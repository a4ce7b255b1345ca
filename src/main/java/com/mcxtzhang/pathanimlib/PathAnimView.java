/*
 * A View that strokes a source path in a base colour and, on top of it, an animated copy in a
 * second colour that PathAnimHelper builds. The view owns animPath and passes it to every helper,
 * so each helper update appears on the next onDraw. Replacing the source path builds a new helper
 * but keeps the duration and repeat settings.
 */
package com.mcxtzhang.pathanimlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PathAnimView extends View {

    protected Path srcPath;
    protected Paint paint;
    protected Path animPath;
    protected int baseColor = 0xff888888;
    protected int animColor = 0xffffffff;
    protected PathAnimHelper helper;
    /**
     * Padding offsets, set in onSizeChanged, so both paths are drawn inside the padding.
     */
    protected int offsetX, offsetY;

    public PathAnimView(Context context) {
        this(context, null);
    }

    public PathAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Also creates the first helper while srcPath is still null, so start draws nothing until
        // setSourcePath is called.
        initPaint();
    }

    /**
     * 设置源图path颜色
     */
    public PathAnimView setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        return this;
    }

    /**
     * 设置动画执行时长
     */
    public PathAnimView setDuration(long duration) {
        // Forwards to the current helper; refreshHelper copies the value to later helpers.
        helper.setDuration(duration);
        return this;
    }

    /**
     * 设置源图path
     */
    public PathAnimView setSourcePath(Path srcPath) {
        this.srcPath = srcPath;
        // Does not start the animation; call start again to run it on the new path.
        refreshHelper();
        return this;
    }

    /**
     * 设置动画循环执行
     */
    public PathAnimView setRepeat(boolean repeat) {
        helper.setRepeat(repeat);
        return this;
    }

    protected void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Paths are outlined, not filled, with a 3 px stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        animPath = new Path();
        refreshHelper();
    }

    /**
     * 设置动画颜色
     */
    public PathAnimView setAnimColor(int animColor) {
        this.animColor = animColor;
        return this;
    }

    protected void refreshHelper() {
        PathAnimHelper old = helper;
        helper = createHelper();
        // A new path keeps the duration and repeat set so far, and stops the old animation.
        if (old != null) {
            old.cancel();
            helper.setDuration(old.duration).setRepeat(old.repeat);
        }
    }

    protected PathAnimHelper createHelper() {
        return new PathAnimHelper(this, srcPath, animPath);
    }


    /**
     * 开始动画
     */
    public void start() {
        helper.start();
    }

    /**
     * 停止动画
     */
    public void stop() {
        helper.cancel();
    }

    /**
     * 重置动画
     */
    public void reset() {
        stop();
        // Clears the animated copy and restores its single zero-length operation, as
        // prepareAnimation does; the source path stays drawn.
        animPath.reset();
        animPath.lineTo(0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The padding shift applies to both drawPath calls below.
        canvas.translate(offsetX, offsetY);
        paint.setColor(baseColor);
        // srcPath is null until setSourcePath is called; animPath is never null.
        if (srcPath != null) {
            canvas.drawPath(srcPath, paint);
        }
        paint.setColor(animColor);
        canvas.drawPath(animPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetX = getPaddingLeft();
        offsetY = getPaddingTop();
    }


}
