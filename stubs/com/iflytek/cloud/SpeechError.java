/*
 * Stand-in for the iFlytek speech SDK's SpeechError (com.iflytek.cloud), which cannot be had: an
 * error code, here the platform recogniser's.
 */
package com.iflytek.cloud;

public class SpeechError {
    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        // The text is the same for every code here, unlike the SDK, which describes each error.
        String description = "语音识别出错";
        return withCode ? description + "（错误码：" + errorCode + "）" : description;
    }
}
