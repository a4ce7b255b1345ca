/*
 * Keyboard action listener for the search box: the search action submits the query and is
 * consumed, while any other action returns false so default handling still runs.
 */
package com.selnovan.launcher.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.submitSearch();
            return true;
        }
        return false;
    }
}
