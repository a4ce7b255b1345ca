/*
 * Toggles an app's selection in the picker while custom gestures are enabled: it flags the picker
 * activity as changed and animates the checkbox in or out over 120 ms. When they are disabled, it
 * only shows a toast and leaves the selection unchanged.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.ui.activity.SelectAppActivity;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.ToastUtil;

class SelectAppClickListener implements View.OnClickListener {
	final SelectAppsAdapter adapter;
	final PInfo info;
	final SelectAppsAdapter.Holder holder;

	SelectAppClickListener(SelectAppsAdapter selectAppsAdapter, PInfo pInfo, SelectAppsAdapter.Holder holder) {
		this.adapter = selectAppsAdapter;
		this.info = pInfo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (!GestureManager.isCustomGesture) {
			ToastUtil.showToast(R.string.unsupport_custom_gesture);
		} else {
			((SelectAppActivity) adapter.context).changed = true;
			info.isSelected = !info.isSelected;
			if (info.isSelected) {
				// The scale is set to zero before the checkbox becomes visible, so it grows from
				// nothing instead of flashing at full size first.
				holder.cb_select.setScaleX(0);
				holder.cb_select.setScaleY(0);
				holder.cb_select.setVisibility(View.VISIBLE);

				ViewCompat.animate(holder.cb_select).scaleX(1).scaleY(1)
						.setDuration(120l)
						.setListener(new SelectAppShowAnimationListener(this))
						.start();
			} else {
				// The checkbox stays visible while it shrinks; the animation listener hides it at
				// the end, so hiding it here would cut the animation short.
				ViewCompat.animate(holder.cb_select).scaleX(0).scaleY(0)
						.setDuration(120l)
						.setListener(new SelectAppAnimationListener(
								this))
						.start();
			}
		}
	}
}
