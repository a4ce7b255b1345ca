/*
 * Coordinates three overlay windows on the activity's WindowManager: a draggable bubble, a result
 * panel and a full-screen handwriting pad. showOverlay attaches the position probe and bubble once
 * the VisibilityChecker allows it and hideOverlay removes them, the expanded flag keeping each to
 * one run. show() toggles the pad around the anchor BubbleView stores on a tap, and
 * StrokeDoneListener calls it again after recognition. Package helpers use padShown, strokeView,
 * windowManager, bubble and activity directly.
 */
package com.selnovan.launcher.overlay;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;

import com.selnovan.launcher.handwriting.HandwritingRecognizer;
import com.selnovan.launcher.handwriting.StrokeView;
import com.selnovan.launcher.overlay.bubble.BubbleConfig;
import com.selnovan.launcher.overlay.bubble.BubbleView;
import com.selnovan.launcher.overlay.bubble.PositionProbe;
import com.selnovan.launcher.bubble.FloatingMenuView;
import com.selnovan.launcher.bubble.MenuPosition;
import com.selnovan.launcher.util.LauncherConfig;

import java.util.ArrayList;
import java.util.List;

public class OverlayController {

    /**
     * Window position of the bubble at its last tap, written by BubbleView.saveState; show() uses
     * it as the centre of both animations.
     */
    public int anchorX;
    public int anchorY;
    BubbleView bubble;
    /**
     * True from the end of ViewRevealRunnable until the next hide starts; decides which branch
     * show() takes.
     */
    boolean padShown = false;
    Activity activity;
    /**
     * handwriting
     */
    StrokeView strokeView;

    /**
     * results view
     */
    private FloatingMenuView resultPanel;

    WindowManager windowManager;
    private Context appContext;

    private PositionProbe probe;
    private boolean expanded = false;
    private VisibilityChecker visibilityChecker;
    private CloseListener closeListener;

    /**
     * A non-empty list makes a tap open the result panel instead of calling the close listener.
     */
    private List pendingItems = new ArrayList();

    /**
     * Display size read by updateScreenSize for BubbleView's placement and docking; show() sizes
     * the pad from LauncherConfig instead.
     */
    public int screenWidth;
    public int screenHeight;

    public OverlayController(Context context, BubbleConfig bubbleConfig) {
        this(context, bubbleConfig, null);
    }

    /**
     * The context must be an Activity or the cast throws; windowManager is fetched before
     * updateScreenSize, which reads the display from it.
     */
    public OverlayController(Context context, BubbleConfig bubbleConfig, MenuPosition menuPosition) {
        activity = (Activity) context;
        appContext = context.getApplicationContext();
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowParams.inputBlocked = false;
        updateScreenSize();
        bubble = new BubbleView(appContext, this, bubbleConfig);
        resultPanel = new FloatingMenuView(appContext, this, menuPosition);
        probe = new PositionProbe(appContext, this);
        strokeView = new StrokeView(appContext);
        // 绘制板设置背景颜色
        strokeView.setBackgroundColor(0x80ffffff);
        setupHandwriting();
    }

    public void onDestroy() {
    }

    /**
     * Runs from the constructor and again on every showOverlay, each time starting the recognizer
     * with a new StrokeDoneListener.
     */
    private void setupHandwriting() {
        //添加手写板
        HandwritingRecognizer.getInstance().setStrokeView(strokeView);
        HandwritingRecognizer.getInstance().start(new StrokeDoneListener(this));
    }

    /**
     * Toggles the pad: the first call adds and reveals it, the next shrinks and removes it,
     * switched by the padShown flag.
     */
    public void show() {
        if (!padShown) {
            WindowManager.LayoutParams params = WindowParams.createParams(appContext, true);
            params.height = LauncherConfig.screenHeight;
            params.width = LauncherConfig.screenWidth;
            // Skip adding when the pad is still attached, since adding an attached view throws.
            if (strokeView.getParent() == null) {
                windowManager.addView(strokeView, params);
            }
            //strokeView显示动画
            // The diagonal always reaches every corner from any anchor, e.g. 1080x1920 gives 2202.
            int radius = (int) Math.hypot(LauncherConfig.screenWidth, LauncherConfig.screenHeight);
            // Posted so the reveal starts after the view is attached; a circular reveal cannot
            // start on a detached view.
            strokeView.post(new ViewRevealRunnable(this, anchorX, anchorY, radius));
        } else {
            //strokeView隐藏动画
            int finalRadius = Math.max(strokeView.getWidth(), strokeView.getHeight());
            // Shrinks from the pad's larger side to zero in 120 ms, e.g. from 1920 for a 1080x1920
            // pad; older versions remove the pad at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(strokeView, anchorX, anchorY, finalRadius, 0);
                anim.setDuration(120);
                anim.addListener(new HideAnimatorListener(this));
                anim.start();
            } else {
                if (strokeView.getParent() != null) {
                    windowManager.removeViewImmediate(strokeView);
                }
            }
            // Cleared at once rather than when the animation ends, so a show() during the shrink
            // takes the reveal branch again.
            padShown = false;
        }
    }

    public void onConfigChanged(Configuration configuration) {
        updateScreenSize();
        updateLayout();
    }

    public void setVisibilityChecker(VisibilityChecker visibilityChecker) {
        this.visibilityChecker = visibilityChecker;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public int getBubbleSize() {
        return bubble.getBubbleSize();
    }

    public void updateScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            return;
        }
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    public int getWindowOffset() {
        return probe.getWindowOffset();
    }

    public void refreshBubbleLayout() {
        bubble.refreshLayout();
    }

    /**
     * With no checker set this returns silently; when not allowed it calls isEnabled, ignores the
     * result and returns.
     */
    public void showOverlay() {
        if (visibilityChecker == null) {
            return;
        }
        if (!visibilityChecker.isAllowedIn(appContext)) {
            visibilityChecker.isEnabled();
            return;
        }
        if (expanded) {
            return;
        }
        expanded = true;
        bubble.setVisibility(View.VISIBLE);
        // The probe is added before the bubble, whose first layout reads getWindowOffset from it.
        probe.attach(windowManager);
        bubble.attach(windowManager);
        resultPanel.detach(windowManager);
        setupHandwriting();
    }

    public void closeResultPanel() {
        // Only schedules the result panel to hide.
        resultPanel.scheduleHide();
    }

    public void updateLayout() {
        bubble.setVisibility(View.VISIBLE);
        bubble.scheduleHide();
        resultPanel.detach(windowManager);
    }

    public void onBubbleReleased() {
        if (pendingItems != null && pendingItems.size() > 0) {
            resultPanel.attach(windowManager);
        } else if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Undoes showOverlay; the handwriting pad window is left as it is.
     */
    public void hideOverlay() {
        if (!expanded) {
            return;
        }
        expanded = false;
        bubble.detach(windowManager);
        resultPanel.detach(windowManager);
        probe.detach(windowManager);
    }

}
