/*
 * Runs recognition on the HandwritingAsyncRecognition thread when message 2 arrives, and hands the
 * results to a ResultForwarder that posts them back to the UI handler.
 */
package com.selnovan.launcher.handwriting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkerHandler extends Handler {
  final HandwritingRecognizer recognizer;

  WorkerHandler(HandwritingRecognizer recognizer, Looper looper) {
    super(looper);
    this.recognizer = recognizer;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch(msg.what) {
      case 2:
        HandwritingManager.getInstance().setPendingMode(1);
        HandwritingManager.getInstance().recognize(new ResultForwarder(this));
    }

  }
}
