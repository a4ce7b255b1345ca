/*
 * Wraps the one-pixel line view that SettingListAdapter builds for Divider rows; nothing is bound
 * to it per position.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerHolder extends RecyclerView.ViewHolder {

	final SettingListAdapter adapter;

	public DividerHolder(SettingListAdapter adapt,View itemView) {
		super(itemView);
		this.adapter = adapt;
	}

}
