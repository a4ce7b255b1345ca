/*
 * Loads, fetches, checks and saves the settings document
 * {"data":{"code","updateTime","config":{"global","upload","advertisement","push"}}}. loadSettings
 * reads it from a file and records the path; fetchSettings posts to the server. Both pass through
 * parseSettings, which sets switchFlag and interval and builds new UploadConfig, NotifyParams and
 * PushConfig objects. saveSettings writes the same shape back to the recorded path, and isValid
 * decides whether the current settings may be used.
 */
package com.velvalia.hcicloudsdk.api.push;

import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.hcicloudsdk.common.utils.HttpPostUtil;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/* 全局、上传、广告及推送设置的读取、拉取与保存 */
class SettingManager {
	private static String TAG = SettingManager.class.getSimpleName();

	public SettingManager() {		
		uploadConfig = null;
		adConfig = null;
		pushConfig = null;
	}

	/**
	 * Records filename as the path for saveSettings even if reading fails, then decodes the whole
	 * file as UTF-8 from one buffer sized by available().
	 */
	public final boolean loadSettings(String filename) {
		String settings = null;
		settingPath = filename;
		
		try {
			File settingFile = new File(filename);
			FileInputStream streamReader = new FileInputStream(settingFile);
			
			int length = streamReader.available();
			byte[] buffer = new byte[length];
			streamReader.read(buffer);
			settings = EncodingUtils.getString(buffer, "UTF-8");
			
			streamReader.close();
		} catch (FileNotFoundException e) {
			CloudLog.t(TAG, "[SETTING] settingfile(" + filename + ") not exist!");
			return false;
		} catch (IOException e) {
		    CloudLog.t(TAG, "[SETTING] settingfile(" + filename + ") read error!");
            return false;
        }
		
		return parseSettings(settings);
	}
	
	/**
	 * Fields are assigned as they are read, so a JSON failure partway through returns false after
	 * some of them, such as switchFlag or a new, partly filled uploadConfig, have already been
	 * replaced.
	 */
	private boolean parseSettings(String settings) {
		JSONObject jsonObject = null;
		int code;

		try {
			jsonObject = new JSONObject(settings);
		} catch (JSONException e) {
			CloudLog.t(TAG, "[SETTING] GetJson From (" + settings + ") failed!");
			return false;
		}
		
		try {
			JSONObject tempObj = jsonObject.getJSONObject("data");
			
			code = tempObj.getInt("code");
			// updateTime is read before the code check and keeps the current value when absent;
			// after fetchSettings, a server-supplied value overrides the fetch time.
			lastUpdateTime = tempObj.optLong("updateTime", lastUpdateTime);
			
			if (code != 0){
				CloudLog.t(TAG, "[SETTING] Response code (" + code + ")");
				return false;
			}
			
			JSONObject configObj = tempObj.getJSONObject("config");
			
			JSONObject globalObj = configObj.getJSONObject("global");
			switchFlag = globalObj.getString("switch");
			interval = globalObj.getString("interval");
			
			JSONObject pushObj = configObj.getJSONObject("upload");
			uploadConfig = new UploadConfig();
			uploadConfig.setCorpusUpload(
					pushObj.getString("corpusSwitch"));
			uploadConfig.setCrashUpload(
					pushObj.getString("crashSwitch"));
			uploadConfig.setDauUpload(
					pushObj.getString("dauSwitch"));
			uploadConfig.setUploadInterval(
					pushObj.getString("interval"));
			uploadConfig.setUploadSize(
					pushObj.getString("dailyMaxSize"));
			
			if (pushObj.has("currentSize")){
				// The uploaded size lives statically in UploadConfig, not per instance; a missing
				// currentSize resets it to 0.
				UploadConfig.setUploadedSize(pushObj.getInt("currentSize"));
			}
			else {
				UploadConfig.setUploadedSize(0);
			}
			
			JSONObject adObj = configObj.getJSONObject("advertisement");
			adConfig = new NotifyParams();
			adConfig.setSwitchValue(adObj.getString(
					"switch"));
			adConfig.setInterval(adObj.getString(
					"interval"));
			adConfig.setStartDelay(adObj.getString(
					"startDelay"));
			adConfig.setUrl(adObj.getString(
					"url"));
			
			JSONObject pullObj = configObj.getJSONObject("push");
			pushConfig = new PushConfig();			
			pushConfig.setSwitchValue(pullObj.getString(
					"switch"));
			pushConfig.setUrl(pullObj.getString(
					"url"));
		} catch (JSONException e) {
			CloudLog.t(TAG, "[SETTING] Response (" + settings + ") Get Setting Failed");
			return false;
		}
		
		CloudLog.t(TAG, "[SETTING] Response (" + settings + ")");
		
		return true;
	}
	
	/**
	 * Valid only when the switch is "1" (any case), the last update is younger than interval
	 * hours, and upload and advertisement settings exist. For example, interval "24" allows
	 * 24*60*60*1000 = 86400000 ms, so settings updated 25 hours ago are invalid.
	 */
	public final boolean isValid(){
		long nowTime = System.currentTimeMillis();
		
		int interTime = Integer.parseInt(interval);
		if (switchFlag != null){
			if (!switchFlag.equalsIgnoreCase("1")
					|| nowTime - lastUpdateTime > interTime*60*60*1000
					|| uploadConfig == null 
					|| adConfig == null){
				return false;
			}
		}
		else {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Posts cmdid TX_GET_APP_SETTING_CMDID with empty params to settingUrl.
	 */
	public final boolean fetchSettings(String settingUrl){
		if (PlatformUtil.isEmpty(settingUrl)){
			CloudLog.t(TAG, "[SETTING] settingUrl null or empty!");
			return false;
		}
		
		JSONObject txtData = TxControlInstance.GetTxPostJsonObj();
		try {
			txtData.put("cmdid", TxControlInstance.TX_GET_APP_SETTING_CMDID);
			txtData.put("params", "");
		} catch (JSONException e) {
			CloudLog.t(TAG, "[SETTING] TX POST JSON ERROR!");
			return false;
		}
		
		Map<String, String> headerContent = TxControlInstance.GetTxHeader();
        
        String postData = txtData.toString();
        
        String responseData = HttpPostUtil.Post(settingUrl, postData, headerContent);
        if (PlatformUtil.isEmpty(responseData)){
        	CloudLog.t(TAG, "[SETTING] Response(5041) empty");
        	return false;
        }
        
        // Set on any non-empty reply, before parsing, so a reply that fails to parse still resets
        // the age that isValid tests.
        lastUpdateTime = System.currentTimeMillis();
		
		return parseSettings(responseData);
	}
	
	/**
	 * Writes the shape parseSettings reads, with code 0, so the saved file loads back.
	 */
	public final boolean saveSettings(){
		JSONObject jsonObj = new JSONObject();
		
		try {
			JSONObject globalObj = new JSONObject();
			globalObj.put("switch", switchFlag);
			globalObj.put("interval", interval);
			
			JSONObject uploadObj = new JSONObject();
			uploadObj.put("corpusSwitch", uploadConfig.getCorpusUpload());
			uploadObj.put("dauSwitch", uploadConfig.getDauUpload());
			uploadObj.put("crashSwitch", uploadConfig.getCrashUpload());
			uploadObj.put("interval", uploadConfig.getUploadInterval());
			uploadObj.put("dailyMaxSize", uploadConfig.getUploadSize());
			uploadObj.put("currentSize", UploadConfig.getUploadedSize());
			
			JSONObject adObj = new JSONObject();
			adObj.put("switch", adConfig.getSwitchValue());
			adObj.put("interval", adConfig.getInterval());
			adObj.put("startDelay", adConfig.getStartDelay());
			adObj.put("url", adConfig.getUrl());
			
			JSONObject pullObj = new JSONObject();
			pullObj.put("switch", pushConfig.getSwitchValue());
			pullObj.put("url", pushConfig.getUrl());
			
			JSONObject configObj = new JSONObject();
			configObj.put("global", globalObj);
			configObj.put("push", pullObj);
			configObj.put("upload", uploadObj);
			configObj.put("advertisement", adObj);
			
			JSONObject dataObj = new JSONObject();
			dataObj.put("config", configObj);
			dataObj.put("code", 0);
			dataObj.put("updateTime", lastUpdateTime);
			
			jsonObj.put("data", dataObj);
		} catch (JSONException e) {
			CloudLog.t(TAG, "[SETTING] Make json setting failed!");
			return false;
		} catch (NullPointerException e){
			CloudLog.t(TAG, "[SETTING] Make json setting failed!");
			return false;
		}
		

		try {
			File settingFile = new File(settingPath);
			FileOutputStream stream = new FileOutputStream(settingFile);
			
			stream.write(jsonObj.toString().getBytes());
			stream.close();
		} catch (FileNotFoundException e) {
			CloudLog.t(TAG, "[SETTING] settingfile(" + settingPath + ") open error!");
			return false;
		} catch (IOException e) {
			CloudLog.t(TAG, "[SETTING] settingfile(" + settingPath + ") write error!");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Global on/off text; isValid accepts only "1".
	 */
	private String switchFlag = null;
	/**
	 * Refresh period in hours as text, parsed by isValid.
	 */
	private String interval = null;
	
	private String settingPath = null;
	
	/**
	 * Milliseconds since the epoch; at 0 the age test in isValid always fails.
	 */
	private long lastUpdateTime = 0;
	
	/**
	 * Rebuilt by each parse that reaches its section; null until then.
	 */
	public UploadConfig uploadConfig = null;
	public NotifyParams adConfig = null;
	public PushConfig pushConfig = null;
}
