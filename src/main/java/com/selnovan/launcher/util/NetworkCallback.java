package com.selnovan.launcher.util;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Adapts AQuery's result callback to RequestCallback.
 */
final class NetworkCallback extends AjaxCallback {
    final RequestCallback listener;

    NetworkCallback(RequestCallback listener) {
        this.listener = listener;
    }

    public void callback(String url, Object arg1, AjaxStatus status) {
        super.callback(url, arg1, status);
        listener.onFinish(url);
        // onFinish always comes first. Anything but HTTP 200 with a non-null result is reported as
        // DATA_NULL with null error text.
        if (status.getCode() == 200 && arg1 != null) {
            listener.onSuccess(arg1, url);
        } else {
            listener.onError(NetworkError.DATA_NULL, null, url);
        }
    }
}
