/*
 * Background thread that unzips and installs the recognizer libraries, then reports the outcome to
 * its status callback.
 */
package com.selnovan.launcher.handwriting;

class LoadThread extends Thread {
  final HandwritingManager manager;
  final StatusCallback callback;

  LoadThread(HandwritingManager manager, StatusCallback callback) {
    super();
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.manager.unpackLibrary(this.callback);
  }
}
