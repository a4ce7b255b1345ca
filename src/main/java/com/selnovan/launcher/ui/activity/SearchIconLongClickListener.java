/*
 * A long press on a history entry reveals its icon, which switches that entry's click handler into
 * delete mode.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * 搜索历史条目长按事件监听器
 */
class SearchIconLongClickListener implements View.OnLongClickListener {

    final SearchActivity searchActivity;
    final ImageView iconView;

    SearchIconLongClickListener(SearchActivity searchActivity, ImageView iconView) {
        this.searchActivity = searchActivity;
        this.iconView = iconView;
    }

    @Override
    public boolean onLongClick(View view) {
        iconView.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
