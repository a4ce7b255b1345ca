/*
 * Negative-button handler for the wallpaper confirm dialog; its onClick does nothing, so
 * cancelling starts no download or wallpaper change.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final WallpaperClickListener owner;

	CancelClickListener(WallpaperClickListener o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
