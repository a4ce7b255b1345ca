/*
 * Runs when the add-gesture dialog reports a result and reloads the gesture list, ignoring the
 * result value itself.
 */
package com.selnovan.launcher.ui.adapter;

import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.ui.activity.GestureListActivity;

class GestureLoadCallback implements ResultListener {

	final GestureClickListener owner;

	GestureLoadCallback(GestureClickListener o) {
		owner = o;
	}

	@Override
	public void onResult(Object result) {
		// The cast requires the adapter's context to be a GestureListActivity.
		GestureListActivity activity = (GestureListActivity) owner.adapter.context;
		activity.loadGestures();
	}
}
