/*
 * Reacts to each edit in the search box, either by filtering the list or by restoring the full
 * list.
 */
package com.selnovan.launcher.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 搜索框监听器
 */
class SelectAppTextWatcher implements TextWatcher {

    final SelectAppActivity selectActivity;

    SelectAppTextWatcher(SelectAppActivity selectActivity) {
        this.selectActivity = selectActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without the tips view or its text, every edit just refreshes the list.
        if (selectActivity.tv_tips != null && selectActivity.tv_tips.getText() != null) {
            // currentQuery is read from tv_tips, not from the typed text.
            selectActivity.currentQuery = selectActivity.tv_tips.getText().toString().trim();
            if (!TextUtils.isEmpty(s.toString().trim())) {
                // The input is trimmed before stripSpaces runs on it, so "  ab c " reaches
                // stripSpaces as "ab c". Blank input falls through to refreshItems.
                selectActivity.submitQuery(selectActivity.stripSpaces(s.toString().trim()));
                return;
            }
        }
        selectActivity.refreshItems();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to do
    }

}
