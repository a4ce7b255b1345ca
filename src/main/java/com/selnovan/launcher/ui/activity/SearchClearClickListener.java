/*
 * Click handler that asks for confirmation before clearing search history; the positive button
 * wipes the stored history, the negative one only cancels.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built on the search activity, which the confirm listener later reaches through this
        // listener to clear and reload the history.
        new AlertDialogBuilder(activity)
                .setTitle(R.string.key_dialog_title_tips)
                .setMessage(R.string.search_clear_tips)
                .setPositiveButton(R.string.key_dialog_sure, new SearchClearConfirmListener(this))
                .setNegativeButton(R.string.key_dialog_cancle, new SearchClearCancelListener(this))
                .show();
    }
}
