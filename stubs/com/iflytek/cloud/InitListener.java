/*
 * Stand-in for the iFlytek speech SDK's InitListener (com.iflytek.cloud), which cannot be had.
 */
package com.iflytek.cloud;

public interface InitListener {
    /** 0 when the recogniser can be used, an error code otherwise. */
    void onInit(int code);
}
