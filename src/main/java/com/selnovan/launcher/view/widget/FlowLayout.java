/*
 * Arranges children in lines along a main axis: rows when the orientation is 0, columns otherwise.
 * A new line starts when a child would pass the available size or its params ask for one.
 * onMeasure measures each visible child and stores its computed offset in the child's
 * FlowLayoutParams, and onLayout only applies those stored offsets, so layout depends on a
 * preceding measure pass. Gaps come from per-child params when set, else from the layout
 * attributes, and an optional debug mode paints spacing and line-break markers over the children.
 */
package com.selnovan.launcher.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selnovan.launcher.R;

public class FlowLayout extends ViewGroup {
    /**
     * Default gap in pixels along x: between neighbours in a row when horizontal, between columns
     * when vertical, unless a child's params set their own.
     */
    private int horizontalSpacing;
    /**
     * Default gap in pixels along y: between rows when horizontal, between neighbours in a column
     * when vertical, unless a child's params set their own.
     */
    private int verticalSpacing;
    /**
     * 0 wraps rows against the width; any other value wraps columns against the height.
     */
    private int orientation;
    private boolean showMarkers;

    public FlowLayout(Context context) {
        super(context);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.showMarkers = false;
        initAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.showMarkers = false;
        initAttributes(context, attrs);
    }

    /**
     * defStyle reaches only the superclass, because initAttributes reads the styleable with attrs
     * alone.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.showMarkers = false;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in finally so it is released even if a read throws, and it
        // must not be used afterward.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            this.horizontalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
            this.verticalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
            // Reads the framework orientation attribute, where horizontal is 0, matching the
            // orientation == 0 checks below.
            this.orientation = array.getInteger(R.styleable.FlowLayout_android_orientation, 0);
            this.showMarkers = array.getBoolean(R.styleable.FlowLayout_debugDraw, false);
        } finally {
            array.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    /**
     * ViewGroup uses this to convert params that fail checkLayoutParams; the casts in onMeasure
     * and onLayout rely on every child holding FlowLayoutParams.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return toFlowLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof FlowLayoutParams;
    }

    protected FlowLayoutParams toFlowLayoutParams(LayoutParams attrs) {
        return new FlowLayoutParams(attrs);
    }

    protected FlowLayoutParams createDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    /**
     * Offsets were computed in onMeasure relative to this view, so the bounds passed in are not
     * needed; each child gets its stored x and y plus its measured size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            FlowLayoutParams lp = (FlowLayoutParams) v.getLayoutParams();
            v.layout(lp.x, lp.y, lp.x + v.getMeasuredWidth(), lp.y + v.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size inside the padding; it limits a line only when the mode is not UNSPECIFIED,
        // which the wrap test checks.
        int selfWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight()) - getPaddingLeft();
        int selfHeight = (MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()) - getPaddingBottom();
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfMainSize = this.orientation == 0 ? selfWidth : selfHeight;
        int selfMainMode = this.orientation == 0 ? selfWidthMode : selfHeightMode;
        int totalMainSize = 0;
        int totalCrossSize = 0;
        // startMain is where the next child would begin on this line, and startCross is the line's
        // cross offset. tempCrossSize is the line's thickest child plus its cross gap, which
        // advances the next line, and maxCrossInCurrentLine is the same without the gap.
        int startMain = 0;
        int startCross = 0;
        int tempCrossSize = 0;
        int maxCrossInCurrentLine = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // 8 is View.GONE: gone children take no space and their stored offset is not updated,
            // while invisible ones still take room.
            if (childView.getVisibility() != 8) {
                FlowLayoutParams lp = (FlowLayoutParams) childView.getLayoutParams();
                // Each child is measured against the parent's specs minus padding, not against the
                // room left on the line.
                childView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                // widthSpaceUsed gets the x gap and heightSpaceUsed the y gap, each from the
                // child's params when set.
                int widthSpaceUsed = getChildVerticalSpace(lp);
                int heightSpaceUsed = getChildHorizontalSpace(lp);
                int childWidth = childView.getMeasuredWidth();
                int childHeight = childView.getMeasuredHeight();
                // main axis follows the orientation, cross axis is perpendicular to it
                int childMainSize;
                int childCrossSize;
                int mainSpacing;
                int crossSpacing;
                if (this.orientation == 0) {
                    childMainSize = childWidth;
                    childCrossSize = childHeight;
                    mainSpacing = widthSpaceUsed;
                    crossSpacing = heightSpaceUsed;
                } else {
                    childMainSize = childHeight;
                    childCrossSize = childWidth;
                    mainSpacing = heightSpaceUsed;
                    crossSpacing = widthSpaceUsed;
                }
                // mainEnd is the child's far edge; startMain then moves past it plus the gap, so a
                // trailing gap after the last child never causes a wrap.
                int mainEnd = startMain + childMainSize;
                startMain = mainEnd + mainSpacing;
                // Example: width 100, gap 10, children 40 wide. The second child ends at 90 and
                // fits; the third would end at 140, so it wraps and ends at 40 on the next line.
                if (lp.newLine || (selfMainMode != 0 && mainEnd > selfMainSize)) {
                    // For the first visible child tempCrossSize is still 0, so an oversized or
                    // newLine first child stays at cross 0 rather than leaving an empty line.
                    startCross += tempCrossSize;
                    tempCrossSize = childCrossSize + crossSpacing;
                    startMain = childMainSize + mainSpacing;
                    maxCrossInCurrentLine = childCrossSize;
                    mainEnd = childMainSize;
                }
                // With children 20 high and a vertical gap of 5, tempCrossSize becomes 25, so the
                // next row starts at 25.
                tempCrossSize = Math.max(tempCrossSize, crossSpacing + childCrossSize);
                maxCrossInCurrentLine = Math.max(maxCrossInCurrentLine, childCrossSize);
                int childLeft;
                int childTop;
                // The near edge is the far edge minus the main size, shifted by padding; in the
                // column case childHeight equals childMainSize.
                if (this.orientation == 0) {
                    childLeft = (getPaddingLeft() + mainEnd) - childMainSize;
                    childTop = getPaddingTop() + startCross;
                } else {
                    childLeft = getPaddingLeft() + startCross;
                    childTop = (getPaddingTop() + mainEnd) - childHeight;
                }
                lp.setPosition(childLeft, childTop);
                // The total cross size is the last line's offset plus its thickest child, without
                // a trailing gap; in the example the result is 90 by 25 + 20 = 45.
                totalMainSize = Math.max(totalMainSize, mainEnd);
                totalCrossSize = startCross + maxCrossInCurrentLine;
            }
        }
        // Padding is added before resolveSize, which clamps the wanted size to an EXACTLY or
        // AT_MOST spec.
        if (this.orientation == 0) {
            totalMainSize += getPaddingLeft() + getPaddingRight();
            totalMainSize = resolveSize(totalMainSize, widthMeasureSpec);
            totalCrossSize = resolveSize(totalCrossSize + (getPaddingBottom() + getPaddingTop()), heightMeasureSpec);
        } else {
            totalMainSize += getPaddingBottom() + getPaddingTop();
            int crossSizeWithPadding = totalCrossSize + (getPaddingLeft() + getPaddingRight());
            // In the column case totalMainSize ends up holding the width and totalCrossSize the
            // height, which keeps the setMeasuredDimension argument order right.
            totalCrossSize = resolveSize(totalMainSize, heightMeasureSpec);
            totalMainSize = resolveSize(crossSizeWithPadding, widthMeasureSpec);
        }
        setMeasuredDimension(totalMainSize, totalCrossSize);
    }

    private int getChildHorizontalSpace(FlowLayoutParams lp) {
        return lp.hasVerticalSpacing() ? lp.verticalSpacing : this.verticalSpacing;
    }

    private int getChildVerticalSpace(FlowLayoutParams lp) {
        return lp.hasHorizontalSpacing() ? lp.horizontalSpacing : this.horizontalSpacing;
    }

    /**
     * Markers are drawn after the child so they sit on top of it; the super call's result is
     * passed through.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawMarkers(canvas, child);
        return more;
    }

    private void drawMarkers(Canvas canvas, View child) {
        // A child's own gap is drawn in yellow and takes precedence over the layout default in
        // green. Each arrow runs from the right edge at mid height, or from the bottom edge at mid
        // width, across the gap, with two 4-pixel head strokes, and it points right or down in
        // either orientation.
        if (this.showMarkers) {
            Paint yellowPaint = createPaint(Color.YELLOW);
            Paint greenPaint = createPaint(Color.GREEN);
            Paint redPaint = createPaint(Color.RED);
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            float horizontalPos;
            float bottom;
            if (lp.horizontalSpacing > 0) {
                horizontalPos = (float) child.getRight();
                float verticalPos = ((float) child.getTop()) + (((float) child.getHeight()) / 2.0f);
                canvas.drawLine(horizontalPos, verticalPos, ((float) lp.horizontalSpacing) + horizontalPos, verticalPos, yellowPaint);
                canvas.drawLine((((float) lp.horizontalSpacing) + horizontalPos) - 4.0f, verticalPos - 4.0f, horizontalPos + ((float) lp.horizontalSpacing), verticalPos, yellowPaint);
                canvas.drawLine((((float) lp.horizontalSpacing) + horizontalPos) - 4.0f, verticalPos + 4.0f, horizontalPos + ((float) lp.horizontalSpacing), verticalPos, yellowPaint);
            } else if (this.horizontalSpacing > 0) {
                horizontalPos = (float) child.getRight();
                bottom = ((float) child.getTop()) + (((float) child.getHeight()) / 2.0f);
                canvas.drawLine(horizontalPos, bottom, ((float) this.horizontalSpacing) + horizontalPos, bottom, greenPaint);
                canvas.drawLine((((float) this.horizontalSpacing) + horizontalPos) - 4.0f, bottom - 4.0f, horizontalPos + ((float) this.horizontalSpacing), bottom, greenPaint);
                canvas.drawLine((((float) this.horizontalSpacing) + horizontalPos) - 4.0f, bottom + 4.0f, horizontalPos + ((float) this.horizontalSpacing), bottom, greenPaint);
            }
            if (lp.verticalSpacing > 0) {
                horizontalPos = ((float) child.getLeft()) + (((float) child.getWidth()) / 2.0f);
                bottom = (float) child.getBottom();
                canvas.drawLine(horizontalPos, bottom, horizontalPos, ((float) lp.verticalSpacing) + bottom, yellowPaint);
                canvas.drawLine(horizontalPos - 4.0f, (((float) lp.verticalSpacing) + bottom) - 4.0f, horizontalPos, ((float) lp.verticalSpacing) + bottom, yellowPaint);
                canvas.drawLine(4.0f + horizontalPos, (((float) lp.verticalSpacing) + bottom) - 4.0f, horizontalPos, ((float) lp.verticalSpacing) + bottom, yellowPaint);
            } else if (this.verticalSpacing > 0) {
                horizontalPos = ((float) child.getLeft()) + (((float) child.getWidth()) / 2.0f);
                bottom = (float) child.getBottom();
                canvas.drawLine(horizontalPos, bottom, horizontalPos, ((float) this.verticalSpacing) + bottom, greenPaint);
                canvas.drawLine(horizontalPos - 4.0f, (((float) this.verticalSpacing) + bottom) - 4.0f, horizontalPos, ((float) this.verticalSpacing) + bottom, greenPaint);
                canvas.drawLine(4.0f + horizontalPos, (((float) this.verticalSpacing) + bottom) - 4.0f, horizontalPos, ((float) this.verticalSpacing) + bottom, greenPaint);
            }
            // A child that forces a line break gets a red 12-pixel tick: vertical at its left edge
            // for rows, horizontal at its top edge for columns.
            if (lp.newLine) {
                float startX;
                float startY;
                float stopX;
                float stopY;
                if (this.orientation == 0) {
                    startX = (float) child.getLeft();
                    startY = ((float) child.getTop()) + (((float) child.getHeight()) / 2.0f);
                    stopX = startX;
                    stopY = startY + 6.0f;
                    startY -= 6.0f;
                } else {
                    stopX = ((float) child.getLeft()) + (((float) child.getWidth()) / 2.0f);
                    startY = (float) child.getTop();
                    startX = stopX - 6.0f;
                    stopX += 6.0f;
                    stopY = startY;
                }
                canvas.drawLine(startX, startY, stopX, stopY, redPaint);
            }
        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2.0f);
        return paint;
    }
}
