/*
 * Shows a floating window holding a round button and a RingLayout whose children fan out along an
 * arc beside an anchor point supplied by the OverlayController. attach reads the bubble size,
 * picks a side and corner with computeLayout, aligns both views with setDirection and adds the
 * window; detach collapses any open ring and removes the window. Each showRing call that reaches
 * RingLayout.startAnimation flips the ring between opening and closing, and touches, clicks and
 * detach only call it while the ring is open. Origin codes 1 to 9 are laid out like a phone
 * keypad, 1 top-left to 9 bottom-right.
 */
package com.selnovan.launcher.bubble;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovan.launcher.overlay.OverlayController;
import com.selnovan.launcher.overlay.WindowParams;

public class FloatingMenuView extends FrameLayout
{
  /**
   * Named origin codes; setDirection also handles the unnamed top, centre and bottom codes 2, 5
   * and 8.
   */
  private static final int ORIG_TOP_LEFT = 1;
  private static final int ORIG_TOP_RIGHT = 3;
  private static final int ORIG_CENTER_LEFT = 4;
  private static final int ORIG_CENTER_RIGHT = 6;
  private static final int ORIG_BOTTOM_LEFT = 7;
  private static final int ORIG_BOTTOM_RIGHT = 9;


  /**
   * Milliseconds used as the ring animation duration, both when opening on attach and when closing
   * on a touch or click.
   */
  private int hideDelay = 250;
  private int origin;
  private int size;
  private int buttonSize;
  /**
   * Origin code last returned by computeLayout; RelayoutListener reads it when a deferred opening
   * starts.
   */
  int edge;

  OverlayController controller;
  private MenuPosition position;
  private boolean attached = false;
  private boolean keysEnabled = true;
  RingLayout ring;
  private ImageView button;

  public FloatingMenuView(Context context, OverlayController controller, MenuPosition position)
  {
    super(context);
    this.controller = controller;
    // With a null position no ring, button or window params are created, so the other methods need
    // a non-null position.
    if (position == null)
      return;

    this.position = position;
    this.origin = this.position.origin;
    this.size = this.position.size;
    setUpViews(context);
    ring.setChildSize(this.origin);
  }

  private void createParams(Context context)
  {
    this.params = WindowParams.createParams(context, this.keysEnabled);
  }

  private void showRing(int time)
  {
    // Returns early only when the ring is closed and time is zero or less, so detach's showRing(0)
    // leaves a closed ring alone while an open ring still closes.
    if ((!this.ring.isAnimating()) && (time <= 0)) {
      return;
    }
    this.ring.setVisibility(View.VISIBLE);
    // A width of 0 means the view has not been laid out yet, so the animation is handed to a
    // one-shot RelayoutListener that starts it after the next global layout.
    if (getWidth() == 0)
    {
      ViewTreeObserver treeObserver = getViewTreeObserver();
      ViewTreeObserver.OnGlobalLayoutListener relayoutListener = new RelayoutListener(this, time);
      treeObserver.addOnGlobalLayoutListener(relayoutListener);
    }
    else
    {
      this.ring.startAnimation(this.edge, time);
    }
  }

  private void addRing(Context context)
  {
    this.ring = new RingLayout(context);
    ViewGroup.LayoutParams ringParams = new ViewGroup.LayoutParams(this.size, this.size);
    // The ring is added before the button, so the button draws above it.
    addView(this.ring, ringParams);
    this.ring.setVisibility(View.INVISIBLE);
  }

  private void addButton(Context context)
  {
    this.button = new ImageView(context);
    // buttonSize is still 0 here; attach resizes the button once the controller reports the bubble
    // size.
    LayoutParams params = new LayoutParams(this.buttonSize, this.buttonSize);
    addView(this.button, params);
  }

  private WindowManager.LayoutParams params;

  private void setUpViews(Context context)
  {
    createParams(context);
    this.params.height = this.size;
    this.params.width = this.size;
    addRing(context);
    addButton(context);
    this.button.setOnClickListener(new MenuClickListener(this));
    if (this.keysEnabled)
    {
      setOnKeyListener(new MenuKeyListener(this));
      setFocusableInTouchMode(true);
    }
  }

  // Places the window beside the anchor and returns the ring's origin (1-9, laid out like a keypad).
  public int computeLayout(WindowManager.LayoutParams params) {
    // In the middle third of the screen width this default stands: x stays at anchorX, y is
    // anchorY plus half a button, and the ring opens centre-right.
    int orientation = ORIG_CENTER_RIGHT;

    int halfButton = this.buttonSize / 2;
    int screenWidth = this.controller.screenWidth;
    int screenHeight = this.controller.screenHeight;

    int offsetX = this.controller.anchorX;
    int offsetY = this.controller.anchorY + halfButton;

    int thirdScreenWidth = screenWidth / 3;
    int twoThirdsScreenWidth = 2 * screenWidth / 3;

    // Example with a 1080x1920 screen, size 600 and buttonSize 100: anchor (100, 50) gives offsetY
    // 100, at most 300, so top-left at (0, 50); anchor (100, 900) gives 950, within 1620, so
    // centre-left at (0, 650); anchor (100, 1800) gives 1850, so bottom-left at (0, 1300), ending
    // at 1900.
    if (this.controller.anchorX <= thirdScreenWidth) {
      orientation = ORIG_CENTER_LEFT;
      offsetX = 0;
      if (offsetY <= this.size / 2) {
        orientation = ORIG_TOP_LEFT;
        offsetY -= halfButton;
      } else if (offsetY <= screenHeight - this.size / 2) {
        offsetY -= this.size / 2;
      } else {
        orientation = ORIG_BOTTOM_LEFT;
        offsetY -= this.size - halfButton;
      }
    }
    else if (this.controller.anchorX >= twoThirdsScreenWidth) {
      // The right third pins the window's right side to the screen edge and picks the row with the
      // same thresholds as the left third.
      offsetX = screenWidth - this.size;
      if (offsetY <= this.size / 2) {
        offsetY -= halfButton;
        orientation = ORIG_TOP_RIGHT;
      } else if (offsetY <= screenHeight - this.size / 2) {
        offsetY -= this.size / 2;
      } else {
        orientation = ORIG_BOTTOM_RIGHT;
        offsetY -= this.size - halfButton;
      }
    }
    params.x = offsetX;
    params.y = offsetY;
    return orientation;
  }

  public void scheduleHide()
  {
    // A click on a closed ring does nothing; an open ring closes over hideDelay ms.
    if (this.ring.isAnimating())
      showRing(this.hideDelay);
  }

  public void setDirection(int direction)
  {
    LayoutParams ringLayoutParams = (LayoutParams)this.ring.getLayoutParams();
    LayoutParams buttonLayoutParams = (LayoutParams)this.button.getLayoutParams();
    // Each case pins button and ring to the same side or corner and gives an arc facing into the
    // screen; angles are in view space where y grows downward, so 0 is right and 90 is down, and
    // top-left sweeps from right to down.
    switch (direction) {
    case 8:
      buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      ringLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      this.ring.setAngles(180.0F, 360.0F, direction);
      break;
    case ORIG_TOP_RIGHT:
      buttonLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
      ringLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
      this.ring.setAngles(90.0F, 180.0F, direction);
      break;
    case ORIG_BOTTOM_RIGHT:
      buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
      ringLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
      this.ring.setAngles(180.0F, 270.0F, direction);
      break;
    case 2:
      buttonLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      ringLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      this.ring.setAngles(0.0F, 180.0F, direction);
      break;
    case ORIG_CENTER_LEFT:
      buttonLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      ringLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      this.ring.setAngles(270.0F, 450.0F, direction);
      break;
    case 5:
      buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
      ringLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
      this.ring.setAngles(0.0F, 360.0F, direction);
      break;
    case ORIG_CENTER_RIGHT:
      buttonLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
      ringLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
      this.ring.setAngles(90.0F, 270.0F, direction);
      break;
    case ORIG_TOP_LEFT:
      buttonLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
      ringLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
      this.ring.setAngles(0.0F, 90.0F, direction);
      break;
    case ORIG_BOTTOM_LEFT:
      buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
      ringLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
      this.ring.setAngles(270.0F, 360.0F, direction);
    }

    // Setting the params back requests a new layout with the new gravity; RingLayout ignores that
    // request while an animation is running.
    this.button.setLayoutParams(buttonLayoutParams);
    this.ring.setLayoutParams(ringLayoutParams);
  }

  public void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener)
  {
    // removeOnGlobalLayoutListener exists only from API 16, so older releases use the deprecated
    // name.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
      getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    else
      getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }

  public void attach(WindowManager manager)
  {
    // A repeated attach without detach is ignored, so the window is added at most once.
    if (this.attached)
      return;

    // This must be read before computeLayout, which uses half of it. setDirection applies it to
    // the button.
    this.buttonSize = this.controller.getBubbleSize();
    this.button.getLayoutParams().width = this.buttonSize;
    this.button.getLayoutParams().height = this.buttonSize;
    this.params.x = this.controller.anchorX;
    this.params.y = (this.controller.anchorY - this.size / 2);

    // edge is stored before showRing because the animation, started now or by a deferred
    // RelayoutListener, reads it.
    this.edge = computeLayout(this.params);
    setDirection(this.edge);

    // On a first attach the view is not yet laid out, so this opening waits for the layout that
    // follows addView.
    showRing(this.hideDelay);

    manager.addView(this, this.params);
    this.attached = true;
  }

  public void onRingClosed()
  {
    // Runs from RingLayout.onScrollFinished after a closing animation, when the ring is already
    // marked closed.
    this.controller.updateLayout();
    this.ring.setAnimating(false);
  }

  public void detach(WindowManager manager)
  {
    if (!this.attached)
      return;

    // An open ring is closed with duration 0 before the window goes away.
    showRing(0);
    this.ring.setVisibility(View.GONE);

    // Activity contexts use the synchronous removeViewImmediate; others use removeView.
    if ((getContext() instanceof Activity))
      manager.removeViewImmediate(this);
    else {
      manager.removeView(this);
    }
    this.attached = false;
  }

  public boolean onTouchEvent(MotionEvent e)
  {
    int action = e.getAction();
    // Each of these closes an open ring over hideDelay ms.
    switch (action) {
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_OUTSIDE:
      if (this.ring.isAnimating())
        showRing(this.hideDelay);
    }

    return super.onTouchEvent(e);
  }

}
