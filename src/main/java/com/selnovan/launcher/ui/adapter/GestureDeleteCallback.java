/*
 * Reacts to a finished gesture removal by casting the adapter's context to the gesture list screen
 * and having it reload its gestures, so that context must be that activity.
 */
package com.selnovan.launcher.ui.adapter;

import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.ui.activity.GestureListActivity;

class GestureDeleteCallback implements ResultListener {
	final GestureItemClickListener listener;

	GestureDeleteCallback(GestureItemClickListener gestureItemClickListener) {
		this.listener = gestureItemClickListener;
	}

	@Override
	public void onResult(Object obj) {
		((GestureListActivity) listener.longClickListener.adapter.context).loadGestures();
	}
}
