package com.selnovan.launcher.scroll;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A frame-based scroll driver that wraps {@link Scroller} and keeps posting
 * itself to a host view until the scroll is finished.
 * <p/>
 * Each frame is reported to {@link ScrollCallback#onScroll} so listeners can
 * drive the actual view motion. When the scroll completes the host is told via
 * {@link ScrollCallback#onScrollFinished}.
 */
public class ScrollerRunner implements Runnable {

    private ScrollCallback host;
    private Scroller scroller;
    // Position of the previous frame, reported together with the current one.
    private int lastX;
    private int lastY;
    private int duration = 250;

    public ScrollerRunner(ScrollCallback host) {
        this.host = host;
        // The linear interpolator moves the position at constant speed over the whole duration.
        this.scroller = new Scroller(host.getContext(), new LinearInterpolator());
    }

    /** Convenience: scroll by {@code dx, dy} from the origin. */
    public void start(int dx, int dy, int duration) {
        // Positions reported to onScroll then run from 0 to dx, dy, so they read as offsets.
        start(0, 0, dx, dy, duration);
    }

    /**
     * Begin a scroll from {@code (startX, startY)} by an offset of
     * {@code (dx, dy)}.
     */
    public void start(int startX, int startY, int dx, int dy, int duration) {
        this.duration = duration;
        scroller.startScroll(startX, startY, dx, dy, duration);
        // Drops any frame still queued from an earlier scroll so a restart never runs two frame
        // loops at once.
        host.removeCallbacks(this);
        host.post(this);
        // The first frame reports movement from the start point.
        lastX = startX;
        lastY = startY;
    }

    public boolean isRunning() {
        return !scroller.isFinished();
    }

    @Override
    public void run() {
        // Returns false once the scroll is done, which ends the self-posting loop.
        if (scroller.computeScrollOffset()) {
            final int currentX = scroller.getCurrX();
            final int currentY = scroller.getCurrY();
            host.onScroll(lastX, lastY, currentX, currentY);
            // Posted before lastX and lastY change, which is fine because the next frame only runs
            // later.
            host.post(this);
            lastX = currentX;
            lastY = currentY;
        } else {
            host.removeCallbacks(this);
            host.onScrollFinished();
        }
    }
}
