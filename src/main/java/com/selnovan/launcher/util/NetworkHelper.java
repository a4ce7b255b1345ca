/*
 * Issues AQuery requests guarded by cached connectivity flags. updateNetworkState reads the Wi-Fi
 * and mobile states from ConnectivityManager and sets both static flags, and requestAjax consults
 * only networkAvailable, so the flags reflect the last update call.
 */
package com.selnovan.launcher.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.androidquery.AQuery;

import java.util.Map;

public class NetworkHelper {
    public static boolean networkAvailable = true;
    public static boolean wifiConnected = true;

    /**
     * Offline, the callback gets onFinish then onError with NO_NETWORK and never onStart.
     * Otherwise onStart follows issuing the request, and NetworkCallback reports the outcome.
     */
    public synchronized static void requestAjax(Context context, String url, Map params, Class clazz, boolean cache, boolean asyn, RequestCallback callback) {
        if (!isNetworkAvailable(context)) {
            callback.onFinish(url);
            callback.onError(NetworkError.NO_NETWORK, null, url);
            return;
        }
        AQuery aq = new AQuery(context.getApplicationContext());
        NetworkCallback ajaxCallback = new NetworkCallback(callback);
        if (params != null) {
            aq.ajax(url, params, clazz, ajaxCallback);
        } else {
            aq.ajax(url, clazz, -1L, ajaxCallback);
        }
        callback.onStart(url);
    }

    /**
     * Returns the cached flag, true until updateNetworkState sets otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        return networkAvailable;
    }

    public static void updateNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = null;
        NetworkInfo.State mobileState = null;
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            wifiState = networkInfo.getState();
        }
        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            mobileState = networkInfo.getState();
        }
        // Example: Wi-Fi DISCONNECTED with mobile CONNECTED takes the else branch, giving
        // available but not Wi-Fi. Both present and unconnected means offline; Wi-Fi connected
        // means Wi-Fi. Otherwise, as when no mobile info exists, the active network decides.
        if (wifiState == null || mobileState == null || NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTED != mobileState) {
            if (wifiState != null && mobileState != null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                networkAvailable = false;
                wifiConnected = false;
            } else {
                if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {
                    wifiConnected = true;
                    networkAvailable = true;
                } else {
                    networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo == null) {
                        wifiConnected = false;
                        networkAvailable = false;
                    } else {
                        // An active network of another type leaves both flags as they were.
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            wifiConnected = true;
                            networkAvailable = true;
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            networkAvailable = true;
                            wifiConnected = false;
                        }
                    }
                }
            }
        } else {
            networkAvailable = true;
            wifiConnected = false;
        }
    }
}
