/*
 * Adapts an AQuery result to RequestCallback: onFinish always comes first, then onSuccess only for
 * HTTP 200 with a non-null result, otherwise onError with DATA_NULL and no text.
 */
package com.selnovan.launcher.util;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

final class NetworkCallback extends AjaxCallback {
    final RequestCallback listener;

    NetworkCallback(RequestCallback listener) {
        this.listener = listener;
    }

    public void callback(String url, Object result, AjaxStatus status) {
        super.callback(url, result, status);
        listener.onFinish(url);
        if (status.getCode() == 200 && result != null) {
            listener.onSuccess(result, url);
        } else {
            listener.onError(NetworkError.DATA_NULL, null, url);
        }
    }
}
