/*
 * Runnable that makes the search input focusable, also in touch mode, and requests focus; it does
 * nothing when the input field is null.
 */
package com.selnovan.launcher.ui.activity;

class SearchFocusRunnable implements Runnable {
    final SearchActivity activity;

    SearchFocusRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.etSearchInput != null) {
            activity.etSearchInput.setFocusable(true);
            activity.etSearchInput.setFocusableInTouchMode(true);
            activity.etSearchInput.requestFocus();
        }
    }
}
