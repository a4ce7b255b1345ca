/*
 * Click handler that closes the uninstall screen by finishing its activity; the clicked view is
 * ignored.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

class UninstallCloseListener implements View.OnClickListener {
    final UninstallAppActivity activity;

    UninstallCloseListener(UninstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
