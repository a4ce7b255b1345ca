/*
 * Stand-in for the handwriting vendor SDK's upload settings (UploadConfig), which cannot be had: a
 * bean of the switches and sizes the setting file holds.
 */
package com.velvalia.hcicloudsdk.api.push;

final class UploadConfig {
    private static int uploadedSize;
    private String corpusUpload;
    private String crashUpload;
    private String dauUpload;
    private String uploadInterval;
    private String uploadSize;

    public static int getUploadedSize() {
        return uploadedSize;
    }

    public static void setUploadedSize(int size) {
        uploadedSize = size;
    }

    public String getCorpusUpload() {
        return corpusUpload;
    }

    public void setCorpusUpload(String corpusUpload) {
        this.corpusUpload = corpusUpload;
    }

    public String getCrashUpload() {
        return crashUpload;
    }

    public void setCrashUpload(String crashUpload) {
        this.crashUpload = crashUpload;
    }

    public String getDauUpload() {
        return dauUpload;
    }

    public void setDauUpload(String dauUpload) {
        this.dauUpload = dauUpload;
    }

    public String getUploadInterval() {
        return uploadInterval;
    }

    public void setUploadInterval(String uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public String getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(String uploadSize) {
        this.uploadSize = uploadSize;
    }
}
