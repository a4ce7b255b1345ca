/*
 * Negative button of the clear-history dialog; it only cancels the dialog, so the saved search
 * history is kept.
 */
package com.selnovan.launcher.ui.activity;

import android.content.DialogInterface;

class SearchClearCancelListener implements DialogInterface.OnClickListener {
    final SearchClearClickListener parent;

    SearchClearCancelListener(SearchClearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
