/*
 * Bridges an AQuery download result to a DownloadCallback. The downloaded object arrives through
 * callback and is cast to File, and the listener fires only when the download succeeded.
 */
package com.selnovan.launcher.handwriting;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

class DownloadCallbackAdapter extends AjaxCallback {
  final HandwritingManager manager;
  final DownloadCallback callback;

  DownloadCallbackAdapter(HandwritingManager manager, DownloadCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  public final void onFileReceived(String url, File file, AjaxStatus status) {
    // Only an HTTP 200 status with an existing file notifies the listener; any failed download is
    // dropped silently.
    if(status.getCode() == 200 && file != null && file.exists() && this.callback != null) {
      this.callback.onDownloaded(-1, 0, null);
    }

  }

  @Override
  public final void callback(String url, Object obj, AjaxStatus status) {
    this.onFileReceived(url, (File)obj, status);
  }
}
