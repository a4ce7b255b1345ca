/*
 * Per-child layout parameters for a flow layout. x and y can be read only within the package and
 * are set through setPosition, while the spacing and newLine fields are public for callers to set.
 */
package com.selnovan.launcher.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A FlowLayout child's params: the position onMeasure computed, an optional forced line break and
 * optional spacings of its own (NO_SPACING means the layout's).
 */
public class FlowLayoutParams extends ViewGroup.LayoutParams {
    /**
     * -1 marks a spacing as unset, so a spacing of exactly -1 can't be asked for; 0 and positive
     * values count as the child's own spacing.
     */
    private static final int NO_SPACING = -1;
    int x;
    int y;
    public int horizontalSpacing = NO_SPACING;
    public int verticalSpacing = NO_SPACING;
    public boolean newLine = false;

    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public boolean hasHorizontalSpacing() {
        return horizontalSpacing != NO_SPACING;
    }

    public boolean hasVerticalSpacing() {
        return verticalSpacing != NO_SPACING;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
