/*
 * View holder for app and contact rows in ShowAppsAdapter; ButterKnife.bind fills the annotated
 * fields from the inflated row view, so they are ready before onBindViewHolder uses them.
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

class ShowAppsAdapter$Holder extends RecyclerView.ViewHolder {
	@Bind(R.id.rl_root)
	LinearLayout rl_root;
	@Bind(R.id.iv_icon)
	ImageView iv_icon;
	@Bind(R.id.tv_name)
	TextView tv_name;

	final ShowAppsAdapter adapter;
	
	public ShowAppsAdapter$Holder(ShowAppsAdapter owner, View view) {
		super(view);
		adapter=owner;
		ButterKnife.bind(this, view);
	}
}
