/*
 * Holds one drawn stroke: its Path, its own copy of the bounding Rect, the accent color read at
 * creation, and the owning StrokeView.
 */
package com.selnovan.launcher.handwriting;

import android.graphics.Path;
import android.graphics.Rect;

import com.selnovan.launcher.util.LauncherConfig;

class StrokeItem {

	final StrokeView view;

	int color;

	Path path;
	Rect bounds;

	public StrokeItem(final StrokeView view, final Path path, final Rect rect) {
		this.view = view;
		this.path = path;
		this.bounds = new Rect(rect);
		this.color = LauncherConfig.accentColor;
	}
}
