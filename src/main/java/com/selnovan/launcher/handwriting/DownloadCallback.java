/*
 * Listener for a finished download; the shown adapter always passes -1, 0 and null.
 */
package com.selnovan.launcher.handwriting;

public interface DownloadCallback {
  void onDownloaded(int total, int delivered, String[] files);
}
