/*
 * View holder for the title row in ShowAppsAdapter.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selnovan.launcher.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class ShowAppsAdapter$TitleHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.tv_name)
	TextView tv_name;

	final ShowAppsAdapter adapter;
	
	public ShowAppsAdapter$TitleHolder(ShowAppsAdapter owner, View view) {
		super(view);
		adapter=owner;
		ButterKnife.bind(this, view);
		// The text is set once here rather than in onBindViewHolder, so every title row shows the
		// same red enlarged letter, a wide space and the favorite_contact string.
		tv_name.setText(Html.fromHtml("<font color=" + "#ff0000"
				+ "><big>" + "l" + "</big></font>" + "&#8195;"
				+ owner.context.getString(R.string.favorite_contact)));
	}
}
