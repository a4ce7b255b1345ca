/*
 * Lays its children out as a fan along an arc of a circle and animates the circle's radius open or
 * closed. FloatingMenuView sets the arc and origin code with setAngles; computeSize derives a
 * radius that spaces neighbours by childSize plus padding. startAnimation flips the open flag,
 * marks a relayout pending and starts a ScrollerRunner whose onScroll callbacks lay children out
 * at each intermediate radius. While that mark is set, requestLayout and onLayout do nothing;
 * onScrollFinished clears it and reports a finished closing to the parent.
 */
package com.selnovan.launcher.bubble;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selnovan.launcher.measure.DpUtil;
import com.selnovan.launcher.scroll.ScrollCallback;
import com.selnovan.launcher.scroll.ScrollerRunner;

public class RingLayout extends ViewGroup
  implements ScrollCallback
{
  private float startAngle;
  private float endAngle;
  private int radius;
  /**
   * Static, so all instances share it, and each constructor resets it to 65 dp in pixels.
   */
  private static int minRadius;
  private int padding = 5;
  private int childSize;
  private int direction = 1;
  private ScrollerRunner scroller;
  private boolean animating = false;
  private boolean relayoutPending = false;

  /**
   * Ring centre in this view's coordinates, set by applyDirection.
   */
  private int offsetY = 0;
  private int offsetX = 0;

  public RingLayout(Context context) {
    this(context, null);
  }

  public RingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    minRadius = DpUtil.dpToPx(context, 65.0F);
    this.scroller = new ScrollerRunner(this);

    // Enabled so getChildDrawingOrder is consulted; layoutChildren also uses it to assign arc
    // slots.
    setChildrenDrawingOrderEnabled(true);
  }

  /**
   * Picks the radius at which neighbouring centres are childSize + padding apart along the chord,
   * but no less than minRadius; a partial arc has count - 1 gaps, a full circle count. Example:
   * arc 90, four children, childSize 100, padding 5 gives 30° steps, halfChord 52 and 52 / sin 15°
   * ≈ 200.9, cut to 200.
   */
  private static int computeRadius(float arcLength, int count, int childSize, int padding, int minRadius)
  {
    if (count < 2) {
      return minRadius;
    }
    if (arcLength != 360.0F) {
      count--;
    }
    float step = arcLength / count;
    int halfChord = (childSize + padding) / 2;
    int radius = (int)(halfChord / Math.sin(Math.toRadians(step / 2.0F)));
    return Math.max(radius, minRadius);
  }

  /**
   * Returns a childSize square centred on the point at angle degrees; y is added, so positive
   * angles turn downward on screen.
   */
  private static Rect childRect(int centerX, int centerY, int radius, float angle, int childSize)
  {
    double x = radius * Math.cos(Math.toRadians(angle)) + centerX;
    double y = radius * Math.sin(Math.toRadians(angle)) + centerY;
    double pad = childSize / 2;
    return new Rect((int)(x - pad), (int)(y - pad), (int)(x + pad), (int)(y + pad));
  }

  private int edgeShift()
  {
    return this.radius + 2 * this.padding;
  }

  private void layoutChildren(int radius) {
    int childCount = getChildCount();
    float angle = startAngle;
    float angleStep;
    float arcLength = Math.abs(this.endAngle - startAngle);
    // One child sits at the arc's midpoint.
    if (childCount == 1)
    {
      angleStep = arcLength / (childCount + 1);
      angle += angleStep;
    }
    else if (childCount == 2)
    {
      // Two children on a quarter arc go at both ends; on any other arc they sit at one and two
      // thirds.
      if (arcLength == 90.0F) {
        angleStep = arcLength / (childCount - 1);
      } else {
        angleStep = arcLength / (childCount + 1);
        angle += angleStep;
      }
    } else {
      // Three or more span the arc ends included, except a full circle, which uses n gaps so the
      // last child does not land on the first; with no children the loop never runs.
      float divisor = childCount;
      if (arcLength != 360.0F) {
        divisor = childCount - 1;
      }
      angleStep = arcLength / divisor;
    }

    for (int i = 0; i < childCount; i++) {
      // Slots are handed out in drawing order, so on arcs not starting in the left half the last
      // child takes the first slot.
      int index = getChildDrawingOrder(childCount, i);
      Rect rect = childRect(this.offsetX, this.offsetY, radius, angle, this.childSize);
      angle += angleStep;
      getChildAt(index).layout(rect.left, rect.top, rect.right, rect.bottom);
    }
  }

  private int computeSize()
  {
    // Side is the diameter plus one child, the padding and a fixed 20 px; radius 200, childSize
    // 100 and padding 5 give 525.
    this.radius = computeRadius(Math.abs(this.endAngle - this.startAngle), getChildCount(), this.childSize, this.padding, minRadius);
    return 2 * this.radius + this.childSize + this.padding + 20;
  }

  @Override
  protected int getChildDrawingOrder(int childCount, int i) {
    if (!isLeftHalf()) {
      return childCount - i - 1;
    }
    return i;
  }

  private boolean isLeftHalf()
  {
    // Quadrant of startAngle in 90° steps: starts at 0 and 270 count as the left half, 90 and 180
    // do not.
    int quadrant = (int)(this.startAngle / 90.0F);

    return quadrant == 0 || quadrant == 3;
  }

  public void setAngles(float startAngle, float endAngle, int direction)
  {
    this.direction = direction;
    // The direction is always stored, but an unchanged arc skips recomputing offsets and the
    // layout request.
    if ((this.startAngle == startAngle) && (this.endAngle == endAngle))
    {
      return;
    }

    this.startAngle = startAngle;
    this.endAngle = endAngle;

    applyDirection(direction);
    requestLayout();
  }

  public void applyDirection(int direction) {
    // The ring centre starts at half the size and is shifted by edgeShift() toward the pinned edge
    // or corner.
    int size = computeSize();
    // Example: size 525, radius 200 and padding 5 give edgeShift 210, so direction 1 puts the
    // centre at (52, 52).
    switch (direction)
    {
    case 3:
      this.offsetX = (size / 2 + edgeShift());
      this.offsetY = (size / 2 - edgeShift());
      break;
    case 8:
      this.offsetX = (size / 2);
      this.offsetY = (size / 2 + edgeShift());
      break;
    case 9:
      this.offsetX = (size / 2 + edgeShift());
      this.offsetY = (size / 2 + edgeShift());
      break;
    case 2:
      this.offsetX = (size / 2);
      this.offsetY = (size / 2 - edgeShift());
      break;
    case 4:
      this.offsetX = (size / 2 - edgeShift());
      this.offsetY = (size / 2);
      break;
    case 5:
      this.offsetX = (size / 2);
      this.offsetY = (size / 2);
      break;
    case 6:
      this.offsetX = (size / 2 + edgeShift());
      this.offsetY = (size / 2);
      break;
    case 1:
      this.offsetX = (size / 2 - edgeShift());
      this.offsetY = (size / 2 - edgeShift());
      break;
    case 7:
      this.offsetX = (size / 2 - edgeShift());
      this.offsetY = (size / 2 + edgeShift());

    }

  }

  public void startAnimation(int direction, int duration)
  {
    this.direction = direction;
    // A closed ring opens from radius 0 to radius; an open one closes from radius back to 0.
    this.animating = (!this.animating);
    this.relayoutPending = true;
    this.radius = computeRadius(Math.abs(this.endAngle - this.startAngle), getChildCount(), this.childSize, this.padding, minRadius);

    int startRadius = this.animating ? 0 : this.radius;
    int radiusDelta = this.animating ? this.radius : -this.radius;

    // The radius travels in the x arguments with y fixed at 0.
    this.scroller.start(startRadius, 0, radiusDelta, 0, duration);
  }

  @Override
  public void onScroll(int oldRadius, int oldY, int radius, int y)
  {
    layoutChildren(radius);
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
  }

  public boolean isAnimating()
  {
    return this.animating;
  }

  public void setChildSize(int size) {
    this.childSize = size;
  }

  @Override
  public void onScrollFinished()
  {
    this.relayoutPending = false;

    // Only a finished closing is reported; the cast requires the parent to be a FloatingMenuView.
    if (!this.animating)
      ((FloatingMenuView)getParent()).onRingClosed();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    // Skipped mid-animation so a layout pass does not move children off the animated radius.
    if (this.relayoutPending)
      return;
    applyDirection(this.direction);

    // Outside animation every child is placed at radius 0, stacked on the centre, until
    // startAnimation spreads them.
    layoutChildren(0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The parent's measure specs are ignored; computeSize also refreshes radius.
    int dim = computeSize();
    setMeasuredDimension(dim, dim);
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      // Every child is exactly childSize square.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(this.childSize, View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(this.childSize, View.MeasureSpec.EXACTLY);
      child.measure(widthSpec, heightSpec);
    }
  }

  @Override
  public void requestLayout()
  {
    if (!this.relayoutPending)
      super.requestLayout();
  }
}
