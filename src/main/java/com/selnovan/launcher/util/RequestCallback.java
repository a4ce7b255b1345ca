/*
 * Request events; in the shown callers onFinish precedes onSuccess or onError.
 */
package com.selnovan.launcher.util;

public interface RequestCallback {
    public abstract void onSuccess(Object data, String url);

    public abstract void onError(NetworkError error, String errtxt, String url);

    public abstract void onStart(String url);

    public abstract void onFinish(String url);
}
