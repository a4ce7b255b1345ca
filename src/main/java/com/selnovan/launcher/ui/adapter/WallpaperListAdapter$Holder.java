/*
 * View holder for one wallpaper thumbnail; ButterKnife.bind fills the image and root frame fields
 * from the row view before WallpaperListAdapter sizes the image and loads it.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovan.launcher.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class WallpaperListAdapter$Holder extends RecyclerView.ViewHolder {
	@Bind(R.id.iv_wallpaper)
	ImageView iv_wallpaper;
	@Bind(R.id.fl_root)
	FrameLayout fl_root;

	final WallpaperListAdapter adapter;
	
	public WallpaperListAdapter$Holder(WallpaperListAdapter owner, View view) {
		super(view);
		adapter=owner;
		ButterKnife.bind(this, view);
	}
}
