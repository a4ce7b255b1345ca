/*
 * Single-method listener that HandwritingRecognizer calls when a gesture is cancelled.
 */
package com.selnovan.launcher.handwriting;

public interface CancelCallback {
  void onCancel();
}
