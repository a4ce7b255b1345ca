/*
 * Click callback that SettingListAdapter calls with the tapped row view and its position.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);
}
