/*
 * A draggable icon in its own overlay window, moved by changing params.x and params.y. Presses
 * cancel the auto-dock timer, moves past the touch slop drag the window, and the release counts as
 * a tap reported to the controller, pulls a docked bubble back on screen, or settles it at an edge
 * through ScrollerRunner. Docked means half the icon hangs past the edge at 0.4 alpha;
 * scheduleHide arms DockOnTimeout to dock after 3 s idle. onMeasure places the bubble on its first
 * measure and re-docks it whenever needsLayout is set.
 */
package com.selnovan.launcher.overlay.bubble;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovan.launcher.overlay.OverlayController;
import com.selnovan.launcher.overlay.WindowParams;
import com.selnovan.launcher.measure.VelocityHelper;
import com.selnovan.launcher.measure.ViewUtils;
import com.selnovan.launcher.scroll.DelayedRunnable;
import com.selnovan.launcher.scroll.ScrollCallback;
import com.selnovan.launcher.scroll.ScrollerRunner;

public class BubbleView extends FrameLayout implements ScrollCallback {
    private BubbleConfig config;
    private int size;
    private OverlayController controller;

    /**
     * True between attach and detach; guards window add and remove and the auto-dock timer.
     */
    boolean attached = false;
    /**
     * Copied from config.autoHide in placeAtDefault; when false scheduleHide never arms the timer.
     */
    boolean canHide = true;

    private VelocityHelper tracker;
    private ScrollerRunner scroller;

    private ImageView icon;
    //位置参数
    WindowManager.LayoutParams params;

    private WindowManager windowManager;
    private boolean firstLayout = true;
    boolean docked = false;
    /**
     * x the bubble was docked at; onMeasure treats any other x as the bubble having left its
     * docked place.
     */
    int dockTarget = -1;
    /**
     * Set by refreshLayout and configuration changes to make the next onMeasure re-dock the
     * bubble.
     */
    private boolean needsLayout = false;
    //滚动需要的一些变量
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;
    private int touchSlop;
    private boolean tapping;
    private int velocityX;
    private int velocityY;

    private DelayedRunnable hider = new DockOnTimeout(this);

    //根据滚动距离计算滚动时长
    private int scaleForBubble(int distance) {
        // 250 ms per 800 px, truncated: 400 px gives 125 ms, 0 px gives 0.
        return (int) (distance / 800.0f * 250.0f);
    }

    public BubbleView(Context context, OverlayController controller, BubbleConfig config) {
        super(context);
        this.controller = controller;
        this.config = config;
        setup(context);
    }

    private void setup(Context context) {
        icon = new ImageView(context);
        //获取自定义的图标，并设置给拖动的view
        size = config.iconSize;
        ViewUtils.setBackground(icon, config.icon);
        addView(icon, new ViewGroup.LayoutParams(size, size));
        loadLayoutParams(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new ScrollerRunner(this);
        tracker = new VelocityHelper(context);
    }

    /**
     * Moves x to targetX and pulls y back into 0..usableHeight-height, where usableHeight is
     * screenHeight minus the window offset. E.g. screenHeight 1920, offset 60, height 120 and y
     * 1850 give a limit of 1740 and dy -110.
     */
    private void settleTo(boolean animate, int targetX) {
        int windowOffset = controller.getWindowOffset();
        int usableHeight = this.controller.screenHeight - windowOffset;
        int dy = 0;
        int height = getHeight();
        if (params.y < 0) {
            dy = 0 - params.y;
        } else if (params.y > usableHeight - height) {
            dy = (usableHeight - height) - params.y;
        }
        // The animated path times the scroll by |dx| alone and does not call scheduleHide itself.
        if (animate) {
            int dx = targetX - params.x;
            scroller.start(dx, dy, scaleForBubble(Math.abs(dx)));
            return;
        }
        moveBy(targetX - params.x, dy);
        scheduleHide();
    }

    /**
     * Picks the side by comparing x with the centred position, then docks if forced, flung toward
     * that edge faster than the tracker's minimum, or already past it. With screenWidth 1080 and
     * width 120 the centre is 480: x 300 flung left docks at -60, at rest settles at 0; right-side
     * targets are 1020 docked, 960 flush.
     */
    void dockToEdge(boolean animate, boolean forceDock) {
        int screenWidth = this.controller.screenWidth;
        int width = getWidth();
        int halfWidth = width / 2;
        int center = (screenWidth / 2) - halfWidth;
        int minVelocity = tracker.getMinVelocity();
        int target;
        if (params.x < center) {
            this.docked = forceDock || (Math.abs(velocityX) > minVelocity && velocityX < 0) || params.x < 0;
            target = this.docked ? -halfWidth : 0;
        } else {
            this.docked = forceDock || (Math.abs(velocityX) > minVelocity && velocityX > 0) || params.x > screenWidth - width;
            target = this.docked ? screenWidth - halfWidth : screenWidth - width;
        }
        if (this.docked) {
            this.dockTarget = target;
            ViewCompat.setAlpha(this, 0.4f);
        }
        settleTo(animate, target);
    }

    /**
     * Applies config gravity: left or right edge, then top, bottom or vertical centre less the
     * window offset, plus dockOffset. E.g. centre gravity with screenHeight 1920, height 120 and
     * offset 60 gives y 840.
     */
    private void placeAtDefault(int width, int height) {
        DockHelper dockHelper = config.behavior;
        this.canHide = config.autoHide;
        int gravity = dockHelper.getGravity();
        int maxY = this.controller.screenHeight - height;
        int windowOffset = this.controller.getWindowOffset();
        // Gravity.START also matches the LEFT test.
        int x = (gravity & Gravity.LEFT) == Gravity.LEFT ? 0 : this.controller.screenWidth - width;
        int y;
        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            y = 0;
        } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            y = (this.controller.screenHeight - height) - windowOffset;
        } else {
            y = ((this.controller.screenHeight / 2) - (height / 2)) - windowOffset;
        }
        if (config.dockOffset != 0) {
            y += config.dockOffset;
        }
        // A y below 0 or above maxY is reset to 0, the top of the screen.
        if (y < 0) {
            y = 0;
        } else if (y > maxY) {
            y = 0;
        }
        setPosition(x, y);
    }

    private void loadLayoutParams(Context context) {
        params = WindowParams.createParams(context);
    }

    private void onTouchDown(int x, int y) {
        this.downX = x;
        this.downY = y;
        this.lastX = this.downX;
        this.lastY = this.downY;
        this.tapping = true;
        // Stops a pending auto-dock so the bubble cannot dock under the finger.
        cancelAutoDock();
    }

    private void onTouchMove(int x, int y) {
        int totalDx = x - this.downX;
        int totalDy = y - this.downY;
        // Deltas are per event, so the first step past the slop is applied alone: with slop 8,
        // moves to +5 then +12 shift the window by 7.
        int dx = x - this.lastX;
        int dy = y - this.lastY;
        // One-way per gesture: once the slop is exceeded, tapping is false and the window
        // follows. Moves within the slop are never applied.
        if (Math.abs(totalDx) > this.touchSlop || Math.abs(totalDy) > this.touchSlop) {
            this.tapping = false;
        }
        this.lastX = x;
        this.lastY = y;
        if (!this.tapping) {
            moveBy(dx, dy);
        }
    }

    private void moveBy(int dx, int dy) {
        params.x += dx;
        params.y += dy;
        if (windowManager != null) {
            windowManager.updateViewLayout(this, params);
        }
    }

    private void onTouchUp() {
        this.tracker.computeVelocity();
        this.velocityX = (int) this.tracker.getXVelocity();
        this.velocityY = (int) this.tracker.getYVelocity();
        this.tracker.release();
        // A docked bubble is pulled back flush on any release, so touching it never counts as a
        // tap.
        if (this.docked) {
            snapToNearestEdge();
        } else if (this.tapping) {
            saveState();
        } else {
            dockToEdge(true, false);
        }
        // Reset so later dockToEdge calls from onMeasure, configuration changes or the timeout see
        // no fling.
        this.velocityX = 0;
        this.velocityY = 0;
    }

    private void saveState() {
        // The tap position becomes the centre of the pad's reveal and hide animations.
        this.controller.anchorX = params.x;
        this.controller.anchorY = params.y;
        this.controller.onBubbleReleased();
    }

    private void cancelAutoDock() {
        this.hider.cancel(this);
    }

    public void refreshLayout() {
        this.needsLayout = true;
        requestLayout();
    }

    public void setPosition(int x, int y) {
        this.params.x = x;
        this.params.y = y;
        if (this.windowManager != null) {
            this.windowManager.updateViewLayout(this, this.params);
        }
    }

    @Override
    public void onScroll(int startX, int startY, int endX, int endY) {
        moveBy(endX - startX, endY - startY);
    }

    public void attach(WindowManager windowManager) {
        this.windowManager = windowManager;
        if (!this.attached) {
            windowManager.addView(this, this.params);
            this.attached = true;
        }
    }

    public void snapToNearestEdge() {
        int screenWidth = this.controller.screenWidth;
        int width = getWidth();
        int halfWidth = width / 2;
        // Un-docks and animates flush to the nearer side: with screenWidth 1080 and width 120, x
        // -60 goes to 0 and x 1020 to 960.
        int target = params.x < (screenWidth / 2) - halfWidth ? 0 : screenWidth - width;
        this.docked = false;
        settleTo(true, target);
    }

    public void detach(WindowManager windowManager) {
        // Cleared first so later moves stop updating the removed window.
        this.windowManager = null;
        if (this.attached) {
            cancelAutoDock();
            // An Activity context removes the window synchronously, any other context through
            // removeView.
            if (getContext() instanceof Activity) {
                windowManager.removeViewImmediate(this);
            } else {
                windowManager.removeView(this);
            }
            this.attached = false;
            this.docked = false;
        }
    }

    @Override
    public void onScrollFinished() {
        scheduleHide();
    }

    public int getBubbleSize() {
        return this.size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        int x = params.x;
        // Docked but not at dockTarget and not animating means it was moved, so it is un-docked
        // and the timer rearmed.
        if (this.docked && x != this.dockTarget && !this.scroller.isRunning()) {
            this.docked = false;
            scheduleHide();
        }
        // Drops a pending relayout so the re-dock below does not run against the animation.
        if (this.scroller.isRunning()) {
            this.needsLayout = false;
        }
        // The first measure with a non-zero height uses the default placement; later requested
        // layouts re-dock without animation, keeping the docked state.
        if ((measuredHeight != 0 && this.firstLayout) || this.needsLayout) {
            if (!this.firstLayout || measuredHeight == 0) {
                dockToEdge(false, this.docked);
            } else {
                placeAtDefault(measuredWidth, measuredHeight);
            }
            this.firstLayout = false;
            this.needsLayout = false;
        }
    }

    public void scheduleHide() {
        if (this.canHide && !this.docked && this.attached) {
            this.hider.schedule(this, 3000);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.needsLayout = true;
        // The controller refreshes the screen size before dockToEdge reads it.
        this.controller.onConfigChanged(configuration);
        dockToEdge(false, false);
        scheduleHide();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            onConfigurationChanged(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Raw screen coordinates, since the window moves under the finger and view-relative ones
        // would shift with it.
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        this.tracker.addEvent(motionEvent);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(rawX, rawY);
                ViewCompat.setAlpha(this, 1.0f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(rawX, rawY);
                break;
            default:
                break;
        }
        super.onTouchEvent(motionEvent);
        // The whole gesture is taken, so moves and the release reach this view.
        return true;
    }
}
