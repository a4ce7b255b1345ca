/*
 * Shows installed apps for uninstalling, one row per PInfo with its icon and name, and gives every
 * row's root an UninstallAppClickListener for its app.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;

import java.util.ArrayList;
import java.util.List;

public class UninstallAppsAdapter extends RecyclerView.Adapter{

	Context context;
	private List items = new ArrayList();

	
	public UninstallAppsAdapter(Context context) {
		this.context = context;
	}

	public void setItems(ArrayList items){
		// Items are copied into the adapter's own list, so the caller's list can change without
		// affecting what is displayed.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PInfo info = (PInfo) items.get(position);
		UninstallAppsAdapter$Holder vh = (UninstallAppsAdapter$Holder)holder;
		vh.iv_icon.setImageDrawable(info.icon);
		vh.tv_name.setText(info.appname);

		// System apps get no selection marker, and GONE also frees its space.
		if (info.isSystemApp){
			vh.cb_select.setVisibility(View.GONE);
		} else {
			vh.cb_select.setVisibility(View.VISIBLE);
			// The text is cleared and the btn_check background set on every bind, because a
			// recycled row may come from any entry.
			vh.cb_select.setText("");
			vh.cb_select.setBackgroundResource(R.drawable.btn_check);
		}
		vh.rl_root.setOnClickListener(new UninstallAppClickListener(this, info));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_uninstall, null);
		return new UninstallAppsAdapter$Holder(this, itemView);
	}  
	
}
