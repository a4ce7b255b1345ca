package com.selnovan.launcher.measure;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Thin wrapper around {@link VelocityTracker} that pulls the platform's
 * scaled velocity bounds out of {@link ViewConfiguration} on construction
 * and reports horizontal/vertical velocities in pixels per second.
 */
public class VelocityHelper {

    /**
     * Created on the first addEvent and set to null by release; computeVelocity and the getters
     * need at least one addEvent before them.
     */
    private VelocityTracker tracker;
    private int maxVelocity;
    private int minVelocity;

    public VelocityHelper(Context context) {
        ViewConfiguration config = ViewConfiguration.get(context);
        maxVelocity = config.getScaledMaximumFlingVelocity();
        minVelocity = config.getScaledMinimumFlingVelocity();
    }

    /** The platform minimum fling velocity, but at least 1000. */
    public int getMinVelocity() {
        // For example, a platform value of 150 gives 1000.
        return minVelocity >= 1000 ? minVelocity : 1000;
    }

    public void addEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
    }

    public void computeVelocity() {
        // Units of 1000 give pixels per second, with each axis capped at the platform maximum
        // fling velocity.
        tracker.computeCurrentVelocity(1000, maxVelocity);
    }

    public float getXVelocity() {
        return tracker.getXVelocity();
    }

    public float getYVelocity() {
        return tracker.getYVelocity();
    }

    /** Recycles the underlying tracker. */
    public void release() {
        // After release, the next addEvent obtains a fresh tracker.
        if (tracker != null) {
            tracker.clear();
            tracker.recycle();
            tracker = null;
        }
    }

}
