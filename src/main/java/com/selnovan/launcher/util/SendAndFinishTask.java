/*
 * Fallback run on the main thread when nothing matched. It opens the search URL with the original
 * text, not its pinyin, then finishes the activity.
 */
package com.selnovan.launcher.util;

import android.app.Activity;

class SendAndFinishTask implements Runnable
{
    final MatchTask task;
    
    SendAndFinishTask(final MatchTask task) {
        super();
        this.task = task;
    }
    
    @Override
    public void run() {
        LauncherUtils.openUrl(this.task.dispatcher.context, LauncherConfig.searchUrlPrefix + this.task.text);
        ((Activity)this.task.dispatcher.context).finish();
    }
}
