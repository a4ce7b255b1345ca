/*
 * Runs searchAll on the search activity with the query last stored by setQuery, so one instance
 * can be reposted for each new query.
 */
package com.selnovan.launcher.ui.activity;

/**
 * 搜索功能Runnable
 */
class SearchActivityRunnable implements Runnable {

    final SearchActivity searchActivity;

    SearchActivityRunnable(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    private String query;

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        // query stays null if setQuery was never called.
        searchActivity.searchAll(query);
    }
}
