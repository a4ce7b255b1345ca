/*
 * Positive-button handler for the wallpaper confirm dialog: it passes the owning listener's
 * adapter context and wallpaper info to WallpaperHelper.downloadAndApply.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.DialogInterface;

import com.selnovan.launcher.action.WallpaperHelper;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	final WallpaperClickListener owner;

	ConfirmClickListener(WallpaperClickListener o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WallpaperHelper.downloadAndApply(owner.adapter.context, owner.info);
	}
}
