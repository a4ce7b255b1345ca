/*
 * View holder for rows of UninstallAppsAdapter; ButterKnife.bind fills the root, icon, name and
 * cb_select fields from the row view, and onBindViewHolder later sets their content and
 * visibility.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovan.launcher.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class UninstallAppsAdapter$Holder extends RecyclerView.ViewHolder {
	@Bind(R.id.rl_root)
	LinearLayout rl_root;
	@Bind(R.id.iv_icon)
	ImageView iv_icon;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.cb_select)
	TextView cb_select;

	final UninstallAppsAdapter adapter;
	
	public UninstallAppsAdapter$Holder(UninstallAppsAdapter owner, View view) {
		super(view);
		adapter=owner;
		ButterKnife.bind(this, view);
	}
}
