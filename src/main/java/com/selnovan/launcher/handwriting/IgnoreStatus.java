/*
 * Status callback that discards the result of an unpack started after a download.
 */
package com.selnovan.launcher.handwriting;

class IgnoreStatus implements StatusCallback {
  final LoadAfterDownload parent;

  IgnoreStatus(LoadAfterDownload parent) {
    this.parent = parent;
  }

  @Override
  public final void onStatus(int status) {
  }
}
