/*
 * Handles recognizer messages on the UI side. Message 0 clears the ink and queues one recognition
 * pass on the worker; message 1 delivers the results, taking the count from arg1.
 */
package com.selnovan.launcher.handwriting;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class UiHandler extends Handler {
  final HandwritingRecognizer recognizer;

  UiHandler(HandwritingRecognizer recognizer) {
    this.recognizer = recognizer;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch(msg.what) {
      case 0:
        this.recognizer.clear();
        if(HandwritingRecognizer.workerHandler != null) {
          // Removing first keeps at most one recognition pending.
          HandwritingRecognizer.workerHandler.removeMessages(2);
          HandwritingRecognizer.workerHandler.sendEmptyMessage(2);
        }
        break;
      case 1:
        int count = msg.arg1;
        List results = (List)msg.obj;
        this.recognizer.deliverResult(count, results);
    }

  }
}
