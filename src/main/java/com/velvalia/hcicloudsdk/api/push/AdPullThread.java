/*
 * Runs as a thread that first waits the start delay and then, once per interval, asks the server
 * for advertisements for every key of TxControlInstance.mAdvertisementMap. It writes each returned
 * results array back under its key and shows the first advertisement of the "none" key through
 * NotificationHelper. The loop runs while the inherited isRunning flag is set, and checks the flag
 * again after each wait so that a stop during the wait sends no further request.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.push.utils.TxThread;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.hcicloudsdk.common.utils.HttpPostUtil;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>消息拉取线程</p>
 * <p>定时从服务器上拉取广告消息到本地，并以通知的形式显示</p>
 * */
class AdPullThread extends TxThread{
	
	/**
	 * LOG 的TAG
	 * */
	private static String  TAG = AdPullThread.class.getSimpleName();
	
	/**
	 * 上下文
	 * */
	private Context context  = null;
	
	/**
	 * Notify 的设置
	 * */
	private NotifyParams settings  = new NotifyParams();
	
	/**
	 * 参数：上下文
	 * 参数：NotifyParams
	 * */
	public AdPullThread(Context context,NotifyParams param){
		this.context = context;
		// Delay, interval and URL are read from the thread's own NotifyParams, filled here through
		// copyFrom.
		settings.copyFrom(param);
	}

	@Override
	public void run() {
		//启动阶段先等待启动延时
		CloudLog.i(TAG,"first sleep startdelay");
		// Delay and interval are minutes turned into milliseconds: a startDelay of "5" waits
		// 5*60*1000 = 300000 ms before the first pull.
		SleepInterval(Integer.parseInt(settings.getStartDelay())*60*1000);
		int adPullInterval = Integer.parseInt(settings.getInterval());
		
		// The first pass skips the interval wait because the start delay has just been waited.
		boolean isFirst = true;
		
		while(isRunning){
			if (!isFirst){
				CloudLog.i(TAG,"sleep interval");
				SleepInterval(adPullInterval*60*1000);
				if(!isRunning){
					break;
				}
			}
			isFirst = false;
			
			//是否有网络
			if (PlatformUtil.getNetWorkState(context) != 0){
				JSONObject adObj = null;
				Set<String> keys = TxControlInstance.mAdvertisementMap.keySet();
				for(Iterator<String> it = keys.iterator(); it.hasNext(); ){
					String capKey = it.next();
					
					// Maps the key to request_type and controls_type, ignoring case: none gives
					// 0/0, asr 1/1, hwr 1/2 and ocr 1/3; any other key keeps 0/0 like none.
					int reqType = 0;
			        int controlType = 0;
			        
			        if (capKey.equalsIgnoreCase("none")){
			            reqType = 0;
			            controlType = 0;
			        }
			        else if (capKey.equalsIgnoreCase("asr")){
			            reqType = 1;
			            controlType = 1;
			        }
			        else if (capKey.equalsIgnoreCase("hwr")){
			            reqType = 1;
			            controlType = 2;
			        }
			        else if (capKey.equalsIgnoreCase("ocr")){
			            reqType = 1;
			            controlType = 3;
			        }

			        String urlTemp = settings.getUrl();
			        // The body is the common post object with cmdid set and params holding
			        // app_channel, request_type and controls_type; a JSON failure skips only this
			        // key.
			        JSONObject txtData = TxControlInstance.GetTxPostJsonObj();
			        try {
						int appFrom = Integer.parseInt(TxControlInstance.mAccount.getAppChannel());
						JSONObject paramData = new JSONObject();
						//cmdId
						txtData.put("cmdid", TxControlInstance.TX_REQUEST_ADVERTISEMENT_CMDID);
						//params
						paramData.put("app_channel", appFrom);
						paramData.put("request_type", reqType);
						paramData.put("controls_type", controlType);

						txtData.put("params", paramData);
					} catch (JSONException e1) {
						CloudLog.t(TAG, "[PULL]Tx Post Json Obj mk failed");
						continue;
					}
			        
			        CloudLog.t(TAG, "[PULL]Tx Post (URL:" + urlTemp + ")");
			        
			        Map<String, String> headerContent = TxControlInstance.GetTxHeader();
			        
			        String postData = txtData.toString();
			        CloudLog.t(TAG, "[PULL]Tx PostData (" + postData + ")");
			        
			        String responseData = HttpPostUtil.Post(urlTemp, postData, headerContent);
			        // An empty reply, a nonzero data.code or a reply not shaped as
			        // {"data":{"code":0,"results":[...]}} skips the key and leaves its previous
			        // map value.
			        if (PlatformUtil.isEmpty(responseData)){
			        	CloudLog.t(TAG, "[PULL] Response(31002) empty");
			        	continue;
			        }
			        	
			        CloudLog.t(TAG, "[PULL]Tx Post response(" + responseData + ")");
			        
			        JSONArray contentsAdJsonData = null;
			        try {
						JSONObject resJsonObj = new JSONObject(responseData);
						
						resJsonObj = resJsonObj.getJSONObject("data");
						
						int responseCode = resJsonObj.getInt("code");
						
						if (responseCode != 0){
							CloudLog.t(TAG, "[PULL] Response code (" + responseCode + ")");
							continue;
						}
						
						contentsAdJsonData = resJsonObj.getJSONArray(
								"results");
						
						
					} catch (JSONException e) {
						CloudLog.t(TAG, "[PULL] GetJson From (" + responseData + ") failed!");
						continue;
					}
			        
	                // Replaces the value of a key already in the set being iterated, so the map
	                // gains no key during the loop.
	                TxControlInstance.mAdvertisementMap.put(capKey, contentsAdJsonData.toString());
			        CloudLog.t(TAG, "[PULL]Tx ad map (key:" + capKey + ")");
			        
			        //取 none 对应的第一条广告用于显示
			        if (capKey == "none"
			        		&& adObj == null){
			        	try {
							adObj = contentsAdJsonData.getJSONObject(0);
						} catch (JSONException e) {
							continue;
						}
			        }
				}
				
				// Shown once per pass, after all keys; if parseAdContent fails, the pass ends
				// without a notification. isFromPush is false, so a click carries
				// advertisement-click data.
				if(adObj != null){
					PushMessage message = null;
                	try {
						message = new PushMessage();
						
						message.parseAdContent(adObj);
					} catch (JSONException e) {
						CloudLog.t(TAG, "[PULL] new TxNotifyMessage failed!");
						continue;
					}
                	
                	NotificationHelper.show(context, message, 
							settings.getUrl(), false);
				}
				else {
					CloudLog.e(TAG, "adObj null");
				}
			}
			else {
				CloudLog.t(TAG, "[PULL]NetWork InValid");
			}
		}
	}
}
