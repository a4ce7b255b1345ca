package com.selnovan.launcher.scroll;

import android.content.Context;

/**
 * Abstraction over a scrollable host view.
 * <p/>
 * Implementors provide the posting primitives needed by
 * {@link ScrollerRunner} and receive its per-frame and finish callbacks.
 */
public interface ScrollCallback {

    /** @return the host view’s context, used to create the scroller. */
    Context getContext();

    /**
     * Invoked on each frame of a running scroll. {@code oldX/oldY} is the
     * previous scroller position and {@code newX/newY} the current one.
     */
    void onScroll(int oldX, int oldY, int newX, int newY);

    /**
     * Invoked when the scroller reports it is no longer moving.
     */
    void onScrollFinished();

    /** Mirrors {@link android.view.View#post(Runnable)}. */
    boolean post(Runnable r);

    /** Mirrors {@link android.view.View#removeCallbacks(Runnable)}. */
    boolean removeCallbacks(Runnable r);
}
