/*
 * Callback with one hook for confirming an action, one for cancelling.
 */
package com.selnovan.launcher.listener;

public interface ActionListener {
    void onCancel();

    void onConfirm();
}
