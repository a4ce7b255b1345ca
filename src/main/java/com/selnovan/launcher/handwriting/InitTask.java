/*
 * Runnable that refreshes the recognizer libraries off the calling thread; the manager's
 * constructor queues it.
 */
package com.selnovan.launcher.handwriting;

class InitTask implements Runnable {
  final HandwritingManager manager;

  InitTask(HandwritingManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    this.manager.copyLibraries();
  }
}
