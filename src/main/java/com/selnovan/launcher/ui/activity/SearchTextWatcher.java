/*
 * Reacts to each edit of the search box by updating the activity's keyword and either starting a
 * search or showing the default results.
 */
package com.selnovan.launcher.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without a bound input or its text, the default results are shown.
        if (activity.etSearchInput != null && activity.etSearchInput.getText() != null) {
            // keyword keeps the trimmed field text, while the query passed to startSearch is
            // trimmed and then run through stripSpaces.
            activity.keyword = activity.etSearchInput.getText().toString().trim();
            // Blank or whitespace-only input, such as "  ", shows the default results instead of
            // searching.
            if (TextUtils.isEmpty(s.toString().trim())) {
                activity.prepareResults();
                return;
            }
            SearchActivity.startSearch(activity, activity.stripSpaces(s.toString().trim()));
            return;
        }
        activity.prepareResults();
    }

}
