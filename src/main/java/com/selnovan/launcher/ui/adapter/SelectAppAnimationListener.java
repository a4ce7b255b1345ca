/*
 * Finishes the hide animation of an app's selection checkbox by making it invisible once the
 * shrink ends; a cancelled animation does nothing, so the checkbox stays visible.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class SelectAppAnimationListener implements ViewPropertyAnimatorListener {
	final SelectAppClickListener listener;

	SelectAppAnimationListener(
			SelectAppClickListener selectAppClickListener) {
		this.listener = selectAppClickListener;
	}

	@Override
	public void onAnimationCancel(View view) {

	}

	@Override
	public void onAnimationEnd(View view) {
		listener.holder.cb_select.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationStart(View view) {

	}
}
