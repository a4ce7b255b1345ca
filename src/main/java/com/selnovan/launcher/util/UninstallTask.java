/*
 * Reports an uninstalling message, the resource text plus the app name and "...", to the listener
 * when one is set, then asks LauncherUtils to uninstall info.pname through the host's context.
 */
package com.selnovan.launcher.util;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;

class UninstallTask implements Runnable {
    final CallDispatcher host;
    final ResultListener listener;
    final PInfo info;

    UninstallTask(CallDispatcher host, ResultListener listener, PInfo info) {
        this.host = host;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onResult(host.context.getString(R.string.uninstalling) + info.appname + "...");
        }
        LauncherUtils.uninstallApp(host.context, info.pname);
    }
}
