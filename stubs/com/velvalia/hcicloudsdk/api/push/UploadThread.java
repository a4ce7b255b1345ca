/*
 * Stand-in for the handwriting vendor SDK's usage upload channel (UploadThread), an ad service
 * that is not rebuilt: the thread ends at once and sends nothing.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.push.utils.TxThread;

class UploadThread extends TxThread {
    UploadThread(Context context, UploadConfig config) {
    }
}
