/*
 * Pushes the activity's current list into its adapter: the app list when showingApps is set,
 * otherwise the contact list.
 */
package com.selnovan.launcher.ui.activity;

/**
 * Adapter刷新的Runnable
 */
class AdapterRefreshRunnable implements Runnable {

    final SelectAppActivity selectActivity;

    AdapterRefreshRunnable(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public void run() {
        if (selectActivity.showingApps) {
            selectActivity.appsAdapter.setItems(selectActivity.apps);
        } else {
            // Contacts stay null until they are loaded, and until then the adapter keeps whatever
            // it already shows.
            if (selectActivity.contacts == null) {
                return;
            }
            selectActivity.appsAdapter.setItems(selectActivity.contacts);
        }
    }
}
