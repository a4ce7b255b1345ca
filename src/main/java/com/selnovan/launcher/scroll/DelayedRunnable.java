package com.selnovan.launcher.scroll;

import android.view.View;

/**
 * A runnable that can be posted to a host view with a delay; while it is
 * pending it is not posted again. Call {@link #cancel(View)} to abort the
 * pending execution; subclasses implement {@link #execute()} to perform the work.
 */
public abstract class DelayedRunnable implements Runnable {

    /**
     * True from a successful schedule until execute returns or cancel is called; while true,
     * schedule posts nothing.
     */
    private boolean scheduled;

    /**
     * Cancel any pending, delayed execution and forget the scheduled state.
     *
     * @param view the host view whose {@link View#removeCallbacks} will be used.
     */
    public void cancel(View view) {
        scheduled = false;
        view.removeCallbacks(this);
    }

    /**
     * Schedule this runnable to execute after {@code delayMillis} if it is not
     * already pending. The {@code scheduled} flag prevents duplicate posting
     * until the current invocation completes.
     *
     * @param view        the host view.
     * @param delayMillis delay in milliseconds.
     */
    public void schedule(View view, int delayMillis) {
        // A pending post is never restarted, so repeated calls keep the first delay instead of
        // pushing it back.
        if (!scheduled) {
            view.postDelayed(this, delayMillis);
            scheduled = true;
        }
    }

    /** Perform the delayed work. Executed on the view’s handler thread. */
    public abstract void execute();

    /**
     * Runs the work, then clears the {@code scheduled} flag.
     */
    @Override
    public final void run() {
        execute();
        // Cleared only after execute returns, so a schedule call made from inside execute is
        // ignored.
        scheduled = false;
    }
}
