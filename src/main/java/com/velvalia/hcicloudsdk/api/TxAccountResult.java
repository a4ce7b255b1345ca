/*
 * Holds one set of account fields, with a bulk copy from another instance and a completeness test.
 * TxControlInstance keeps one shared instance, updates it by copy and reads it to sign requests.
 */
package com.velvalia.hcicloudsdk.api;

import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

public class TxAccountResult  {
	private String eid;
	private String tid;
	private String appKey;
	private String developerKey;
	private String serverAddressType;
	private String txSettingUrl;
	private String appChannel;
	private boolean needPush;
	/**
	 * Copies all eight fields, including txSettingUrl and needPush; obj must not be null.
	 */
	public void UpdateAccountResult(TxAccountResult obj){
		this.setAppKey(obj.getAppKey());
		this.setDeveloperKey(obj.getDeveloperKey());
		this.setAppChannel(obj.getAppChannel());
		this.setEid(obj.getEid());
		this.setTid(obj.getTid());
		this.setNeedPush(obj.isNeedPush());
		this.setServerAddressType(obj.getServerAddressType());
		this.setTxSettingUrl(obj.getTxSettingUrl());
	}

	public String getAppChannel() {
		return appChannel;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getDeveloperKey() {
		return developerKey;
	}

	public String getEid() {
		return eid;
	}

	public String getServerAddressType() {
		return serverAddressType;
	}

	public String getTid() {
		return tid;
	}

	public String getTxSettingUrl() {
		return txSettingUrl;
	}

	/**
	 * True only when appKey, developerKey, tid, eid, serverAddressType and appChannel are all
	 * non-empty according to PlatformUtil.isEmpty. txSettingUrl and needPush are not checked. An
	 * account with every field set except an empty appChannel returns false.
	 */
	public boolean isAvailable(){
		if(!PlatformUtil.isEmpty(this.appKey)){
		if(!PlatformUtil.isEmpty(this.developerKey)){
		if(!PlatformUtil.isEmpty(this.tid)){
		if(!PlatformUtil.isEmpty(this.eid)){
		if(!PlatformUtil.isEmpty(this.serverAddressType)){
		if(!PlatformUtil.isEmpty(this.appChannel)){
			return true;
		}}}}}}
		return false;
	}
	public boolean isNeedPush() {
		return needPush;
	}

	public void setAppChannel(String app_channel) {
		this.appChannel = app_channel;
	}

	public void setAppKey(String app_key) {
		this.appKey = app_key;
	}

	public void setDeveloperKey(String developer_key) {
		this.developerKey = developer_key;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setNeedPush(boolean need_push) {
		this.needPush = need_push;
	}

	public void setServerAddressType(String server_address_type) {
		this.serverAddressType = server_address_type;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTxSettingUrl(String txSettingUrl) {
		this.txSettingUrl = txSettingUrl;
	}

}
