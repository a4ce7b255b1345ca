/*
 * Holds the push switch string and URL that SettingManager fills from the "push" config and writes
 * back; copyFrom takes both fields from another instance.
 */
package com.velvalia.hcicloudsdk.api.push;

/**
 * <pre>推送设置类(push)
 * 包括开关是否启动
 * 推送URL地址</pre>
 * */
final class PushConfig {
	public final String getSwitchValue() {
		return switchValue;
	}

	public final void copyFrom(PushConfig instance){
		switchValue = instance.switchValue;
		url = instance.url;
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

	private String switchValue;

	private String url;
}
