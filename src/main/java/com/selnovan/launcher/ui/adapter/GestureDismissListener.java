/*
 * When a dialog is dismissed, sets the root view of the long-pressed gesture row back to the
 * transparent drawable, reaching that row through the long-click listener's holder.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.DialogInterface;

import com.selnovan.launcher.R;

class GestureDismissListener implements DialogInterface.OnDismissListener {
	final GestureLongClickListener longClickListener;

	GestureDismissListener(GestureLongClickListener gestureLongClickListener) {
		this.longClickListener = gestureLongClickListener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		longClickListener.holder.fl_root.setBackgroundResource(R.drawable.drawable_transparent);
	}
}
