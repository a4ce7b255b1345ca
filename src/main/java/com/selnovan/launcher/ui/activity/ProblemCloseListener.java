/*
 * Click handler that closes the problem screen by finishing its activity; the clicked view is
 * ignored.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

class ProblemCloseListener implements View.OnClickListener {
    final ProblemActivity activity;

    ProblemCloseListener(ProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
