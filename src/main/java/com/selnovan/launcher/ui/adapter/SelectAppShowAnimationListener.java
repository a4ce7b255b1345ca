/*
 * Animator listener tied to a SelectAppClickListener; when its animation ends it makes that
 * listener's holder's checkbox visible.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Only the end of the grow animation matters here: the checkbox stays shown even when a shrink
 * that was running before ends after it. Start and cancel do nothing.
 */
class SelectAppShowAnimationListener implements ViewPropertyAnimatorListener {
	final SelectAppClickListener listener;

	SelectAppShowAnimationListener(SelectAppClickListener selectAppClickListener) {
		this.listener = selectAppClickListener;
	}

	@Override
	public void onAnimationCancel(View view) {

	}

	@Override
	public void onAnimationEnd(View view) {
		// The holder is read through the listener at end time, so this acts on whichever holder
		// the listener refers to then.
		listener.holder.cb_select.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(View view) {

	}
}
