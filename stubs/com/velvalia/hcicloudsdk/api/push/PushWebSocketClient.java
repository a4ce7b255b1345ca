/*
 * Stand-in for the handwriting vendor SDK's push channel (PushWebSocketClient), an ad service that
 * is not rebuilt: the thread ends at once and nothing is sent.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.push.utils.TxThread;

class PushWebSocketClient extends TxThread {
    PushWebSocketClient(Context context, PushConfig config) {
    }

    static void postMessage(String id) {
    }
}
