package com.velvalia.hcicloudsdk.api.push;

final class NotifyParams {
	public final String getAppKey() {
		return appKey;
	}
	private String appKey;
	private String devKey;
	private String url;
	private String postData;
	public final void copyFrom(NotifyParams other) {
		this.appKey = other.appKey;
		this.url = other.url;
		this.postData = other.postData;
		this.devKey = other.devKey;
	}
	public final void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public final String getDevKey() {
		return devKey;
	}
	public final void setDevKey(String devKey) {
		this.devKey = devKey;
	}
	public final String getUrl() {
		return url;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final String getPostData() {
		return postData;
	}
	public final void setPostData(String postData) {
		this.postData = postData;
	}

}
