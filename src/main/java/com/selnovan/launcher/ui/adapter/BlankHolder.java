/*
 * Wraps the spacer view that SettingListAdapter builds for Blank rows; nothing is bound to it per
 * position.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BlankHolder extends RecyclerView.ViewHolder {

	final SettingListAdapter adapter;

	public BlankHolder(SettingListAdapter adapt, View itemView) {
		super(itemView);
		this.adapter = adapt;
	}

}
