/*
 * Handles a tap on a search history entry, where the visibility of the entry's icon view decides
 * the action.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * 搜索历史条目点击事件监听器
 */
class SearchHistoryClickListener implements View.OnClickListener {

    final SearchActivity searchActivity;
    final ImageView iconView;
    final String text;

    SearchHistoryClickListener(SearchActivity searchActivity, ImageView iconView, String text) {
        this.searchActivity = searchActivity;
        this.iconView = iconView;
        this.text = text;
    }

    @Override
    public void onClick(View arg0) {
        // A visible icon, which the long-press listener shows, means delete mode: the entry is
        // removed and the history reloaded. Otherwise the entry's text fills the search box.
        if (iconView.getVisibility() == View.VISIBLE) {
            searchActivity.removeHistory(text);
            searchActivity.loadHistory();
        } else {
            searchActivity.etSearchInput.setText(text);
        }
    }
}
