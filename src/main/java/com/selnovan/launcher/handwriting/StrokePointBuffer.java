/*
 * Process-wide singleton holding handwriting points as interleaved x,y shorts in one 40960-slot
 * array, with each stroke closed by a (-1, -1) pair; clear only resets the count.
 */
package com.selnovan.launcher.handwriting;

public class StrokePointBuffer {
	private static StrokePointBuffer mInstance = null;

	private int count;

	private short[] points = null;

	protected StrokePointBuffer() {
		points = new short[40960];
		count = 0;
	}

	public static StrokePointBuffer getInstance() {
		if ( mInstance == null ) {
			mInstance = new StrokePointBuffer();
		}

		return mInstance;
	}

	public synchronized boolean addPoint( short x, short y ) {
		// count grows by two per pair, so count / 2 counts pairs; once 20478 pairs are stored,
		// further points are refused and count stays at 40956.
		if ( count / 2 < 20478 ) {
			points[count] = x;
			count++;
			points[count] = y;
			count++;

			return true;
		}

		return false;
	}


	// Marks the end of a stroke with a (-1, -1) pair.
	public synchronized void endStroke() {
		points[ count ] = -1;
		count++;
		points[ count ] = -1;
		count++;
	}

	public synchronized void clear() {
		count = 0;
	}
}
