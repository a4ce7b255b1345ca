/*
 * Download listener that starts unpacking once the archive arrives, ignoring every download
 * argument and the unpack status.
 */
package com.selnovan.launcher.handwriting;

class LoadAfterDownload implements DownloadCallback {
  final HandwritingManager manager;

  LoadAfterDownload(HandwritingManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onDownloaded(int total, int delivered, String[] files) {
    HandwritingManager.getInstance().initAsync(new IgnoreStatus(this));
  }
}
