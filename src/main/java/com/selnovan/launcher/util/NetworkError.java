/*
 * Failure kinds passed to RequestCallback.onError by the request helpers.
 */
package com.selnovan.launcher.util;

public enum NetworkError {
    NETWORK_ERROR, DATA_NULL, NO_NETWORK
}
