/*
 * Filters the activity's list with the query last given to setQuery; reposting one instance runs
 * the newest query.
 */
package com.selnovan.launcher.ui.activity;

/**
 * 搜索功能Runnable
 */
class SelectAppSearchRunnable implements Runnable {

    final SelectAppActivity selectActivity;

    SelectAppSearchRunnable(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    private String query;

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        selectActivity.filterItems(query);
    }
}
