/*
 * Receives an unpack outcome: 0 for success, -1 for failure.
 */
package com.selnovan.launcher.handwriting;

public interface StatusCallback {
  void onStatus(int status);
}
