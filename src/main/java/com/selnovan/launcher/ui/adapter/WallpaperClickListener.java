/*
 * Handles a tap on a wallpaper thumbnail by showing a confirm dialog: OK goes to
 * ConfirmClickListener, which applies this listener's wallpaper, and Cancel goes to
 * CancelClickListener. The adapter's context is read at tap time, not when the listener is
 * created.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.WallpaperInfo;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

class WallpaperClickListener implements View.OnClickListener {

	final WallpaperInfo info;
	final WallpaperListAdapter adapter;

	WallpaperClickListener(WallpaperListAdapter a, WallpaperInfo i) {
		adapter = a;
		info = i;
	}

	@Override
	public void onClick(View v) {
		new AlertDialogBuilder(adapter.context).setTitle(R.string.dialog_title_hint)
				.setMessage(R.string.setting_wallpaper).setPositiveButton(R.string.ok, new ConfirmClickListener(this))
				.setNegativeButton(R.string.cancel, new CancelClickListener(this))
				.show();
	}

}
