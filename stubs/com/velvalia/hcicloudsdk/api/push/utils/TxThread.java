/*
 * Stand-in for the handwriting vendor SDK's worker thread (TxThread), which cannot be had: a
 * thread with a running flag, an interruptible sleep and Close to stop it.
 */
package com.velvalia.hcicloudsdk.api.push.utils;

public class TxThread extends Thread {
    public volatile boolean isRunning = true;

    protected void SleepInterval(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            isRunning = false;
        }
    }

    public void Close() {
        isRunning = false;
        interrupt();
    }
}
