package com.selnovan.launcher.util;

import com.selnovan.launcher.listener.ResultListener;

/**
 * Background loader for contacts, run on the shared thread pool.
 */
class GestureListLoader implements Runnable {
    final GestureManager manager;
    final ResultListener callback;

    GestureListLoader(GestureManager manager, ResultListener listener) {
        this.manager = manager;
        this.callback = listener;
    }

    public void run() {
        // Emptiness is checked again on the pool thread. The callback gets null, runs on the main
        // thread, since it may set views, and runs only when a load happened.
        if (manager.contacts == null || manager.contacts.size() == 0) {
            manager.contacts = manager.contactsLoader.getContacts(LauncherUtils.getAppContext());
            if (callback != null) {
                LauncherUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(null);
                    }
                });
            }
        }
    }
}
