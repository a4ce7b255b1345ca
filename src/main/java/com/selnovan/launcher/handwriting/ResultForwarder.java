/*
 * Moves an engine result onto the UI handler as message 1, with the count in both args; UiHandler
 * reads only arg1.
 */
package com.selnovan.launcher.handwriting;

import java.util.List;

class ResultForwarder implements RecognizeCallback {
  final WorkerHandler worker;

  ResultForwarder(WorkerHandler worker) {
    this.worker = worker;
  }

  @Override
  public final void onResult(int total, List results) {
    this.worker.recognizer.uiHandler.sendMessage(this.worker.recognizer.uiHandler.obtainMessage(1, total, total, results));
  }
}
