/*
 * Callback taking the acted-on view and its adapter position.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

public interface OnItemActionListener {
	public void onItemAction(View view, int position);
}
