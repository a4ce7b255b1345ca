/*
 * Shows wallpaper thumbnails from WallpaperInfo items, loading each image from its sImageUrl with
 * Glide. Every thumbnail is given the same width and height, worked out once from the screen
 * width. Tapping a thumbnail opens the confirm dialog in WallpaperClickListener.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.WallpaperInfo;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListAdapter extends RecyclerView.Adapter {

	Context context;
	private List<WallpaperInfo> items = new ArrayList();

	int itemWidth;
	int itemHeight;

	public WallpaperListAdapter(Context context) {
		this.context = context;
		// Each item takes half of the width left after subtracting the spacing; for example,
		// screenWidth 1080 and spacing 40 give (1080-40)/2 = 520 pixels, and the height is then
		// 520*3/4 = 390.
		itemWidth = (LauncherConfig.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.wallpaper_item_space)) / 2;
		itemHeight = itemWidth * 3 / 4  ;
	}

	public void releaseContext(){
		context = null;
	}

	public void setItems(List<WallpaperInfo> items,boolean clear) {
		// With clear set to false the new items are appended, so repeated calls extend the list.
		if (clear){
			this.items.clear();
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final WallpaperInfo info = (WallpaperInfo) items.get(position);
		WallpaperListAdapter$Holder vh = (WallpaperListAdapter$Holder)holder;

		// The size is set on every bind so that each recycled view gets the same cell size.
		LauncherUtils.setViewSize(vh.iv_wallpaper, itemWidth, itemHeight);

		try {
			Glide.with(context).load(info.sImageUrl).centerCrop().placeholder(R.drawable.placeholder_wallpaper).into(vh.iv_wallpaper);
		} catch (Exception e){
			// a failed image load leaves the placeholder in place
		}



		vh.iv_wallpaper.setOnClickListener(new WallpaperClickListener(this, info));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_wallpaper, null);
		return new WallpaperListAdapter$Holder(this, itemView);
	}  
	
}
