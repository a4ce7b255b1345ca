/*
 * Launches the app in info.pname rather than uninstalling it: it reports an opening message to the
 * listener if one is set, starts the app, then finishes the host's context.
 */
package com.selnovan.launcher.util;

import android.app.Activity;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;

class UninstallAndExitTask implements Runnable {
    final CallDispatcher host;
    final ResultListener listener;
    final PInfo info;

    UninstallAndExitTask(CallDispatcher host, ResultListener listener, PInfo info) {
        this.host = host;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onResult(host.context.getString(R.string.opening) + info.appname + "...");
        }
        // host.context must be an Activity, since the line after the launch casts it to call
        // finish.
        LauncherUtils.launchApp(host.context, info.pname);
        ((Activity) host.context).finish();
    }
}
