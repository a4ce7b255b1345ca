/*
 * Replaces PathMeasure in tests. setPath flattens the path into line segments through the Java2D
 * shape held by Robolectric's Path shadow, and stores one length per contour. getLength reads the
 * current contour and nextContour advances through the stored lengths.
 */
package com.selnovan.launcher;

import android.graphics.Path;
import android.graphics.PathMeasure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Path lengths for the tests, contour by contour. Robolectric's legacy graphics (its default, and
 * the only one on every machine) measures a path only when it is given to the constructor, and
 * has no setPath or nextContour, which PathAnimView's helper uses (robolectric.properties).
 */
@Implements(PathMeasure.class)
public class PathMeasureShadow {
    private final List<Float> lengths = new ArrayList<>();
    /**
     * Index into lengths; getLength answers 0 once it passes the last contour.
     */
    private int contour;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void __constructor__(Path path, boolean forceClosed) {
        setPath(path, forceClosed);
    }

    /** Zero-length contours are skipped, as Android's PathMeasure does. */
    @Implementation
    protected void setPath(Path path, boolean forceClosed) {
        lengths.clear();
        contour = 0;
        if (path == null) {
            return;
        }
        Path2D shape = ReflectionHelpers.callInstanceMethod(Shadow.extract(path), "getJavaShape");
        float[] point = new float[6];
        float x = 0;
        float y = 0;
        float length = 0;
        // Flatness 0.5 turns curves into line pieces, so only MOVETO and LINETO need handling; a
        // closing segment adds no length here.
        for (PathIterator it = shape.getPathIterator(null, 0.5); !it.isDone(); it.next()) {
            int type = it.currentSegment(point);
            if (type == PathIterator.SEG_MOVETO) {
                // Each MOVETO ends the previous contour; a contour of length 0 is not stored.
                if (length > 0) {
                    lengths.add(length);
                }
                length = 0;
            } else if (type == PathIterator.SEG_LINETO) {
                length += (float) Math.hypot(point[0] - x, point[1] - y);
            }
            x = point[0];
            y = point[1];
        }
        if (length > 0) {
            lengths.add(length);
        }
    }

    @Implementation
    protected float getLength() {
        return contour < lengths.size() ? lengths.get(contour) : 0;
    }

    @Implementation
    protected boolean nextContour() {
        // With lengths [10, 20], the first call moves to 20 and returns true; the second returns
        // false, and getLength then gives 0.
        contour++;
        return contour < lengths.size();
    }

    @Implementation
    protected boolean getSegment(float startD, float stopD, Path dst, boolean startWithMoveTo) {
        // Only reports whether the range is nonempty; dst is left unchanged.
        return stopD > startD;
    }
}
