/*
 * Shows a GestureBean on the calling thread: with no apps and no contacts, it shows a long toast
 * with the first keyword formatted into the no-match message. Otherwise it fades the launcher
 * background and opens ShowAppActivity with the bean in the "Serializable" extra.
 */
package com.selnovan.launcher.util;

import android.content.Intent;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.ui.activity.ShowAppActivity;

class SearchResultTask implements Runnable {
    final GestureSearchTask searchTask;
    final GestureBean bean;

    SearchResultTask(GestureSearchTask searchtask, GestureBean bean) {
        this.searchTask = searchtask;
        this.bean = bean;
    }

    public void run() {
        if (bean.getPkgs().size() <= 0 && bean.getContacts().size() <= 0) {
            ToastUtil.showLongToast(String.format(searchTask.launcher.getString(R.string.toolong_gesture), searchTask.keywords.get(0)));
            return;
        }
        searchTask.launcher.fadeBackground(true);
        Intent intent = new Intent(searchTask.launcher, ShowAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Serializable", bean);
        searchTask.launcher.startActivity(intent);
        searchTask.launcher.overridePendingTransition(R.anim.slide_in_from_bottom_fast, R.anim.slide_in_from_bottom_fast);
    }
}
