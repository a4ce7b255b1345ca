/*
 * Entry point for text commands. handleInput matches the text on the thread pool, and dispatch
 * then picks a main-thread task for the matched app.
 */
package com.selnovan.launcher.util;

import android.content.Context;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;

public class CallDispatcher
{
    Context context;
    
    public CallDispatcher(final Context context) {
        super();
        this.context = context;
    }
    
    final void dispatch(final PInfo selected, final String leftOver, final ResultListener listener) {
        // Keywords are checked in the leftover pinyin. For an app spelled xyz, the input pinyin
        // xyzshanchu leaves shanchu, which contains shan, so UninstallTask runs; input without any
        // of these words gets UninstallAndExitTask.
        if (leftOver.contains("shan") || leftOver.contains("chu") || leftOver.contains("xiezai") || leftOver.contains("delete") || leftOver.contains("remove")) {
            LauncherUtils.runOnMainThread(new UninstallTask(this, listener, selected));
        }
        else {
            LauncherUtils.runOnMainThread(new UninstallAndExitTask(this, listener, selected));
        }
    }
    
    public void handleInput(final String text, final ResultListener resultListener) {
        ThreadPoolHolder.getPool().execute(new MatchTask(this, text, resultListener));
    }
}
