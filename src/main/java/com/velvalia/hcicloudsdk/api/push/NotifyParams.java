/*
 * Holds four string settings with getters, setters and a field-by-field copy. Every value stays a
 * string, including interval and startDelay, so any parsing is left to the code that reads them.
 */
package com.velvalia.hcicloudsdk.api.push;

final class NotifyParams {
	public final String getSwitchValue() {
		return switchValue;
	}
	private String switchValue;
	private String url;
	private String interval;
	private String startDelay;
	/**
	 * Overwrites all four fields from other, which must not be null.
	 */
	public final void copyFrom(NotifyParams other) {
		this.switchValue = other.switchValue;
		this.interval = other.interval;
		this.startDelay = other.startDelay;
		this.url = other.url;
	}
	public final void setSwitchValue(String switchValue) {
		this.switchValue = switchValue;
	}
	public final String getUrl() {
		return url;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final String getInterval() {
		return interval;
	}
	public final void setInterval(String interval) {
		this.interval = interval;
	}
	public final String getStartDelay() {
		return startDelay;
	}
	public final void setStartDelay(String startDelay) {
		this.startDelay = startDelay;
	}

}
