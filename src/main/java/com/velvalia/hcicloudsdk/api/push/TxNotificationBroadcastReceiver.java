/*
 * Handles the notification click broadcast. It starts the activity intent carried in the extras
 * and then reports the click. Push notifications are reported through PushWebSocketClient. Others
 * get an HTTP POST signed the same way as TxControlInstance.GetTxHeader, using the app key and
 * developer key taken from the intent.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.hcicloudsdk.common.utils.HttpPostUtil;
import com.velvalia.hcicloudsdk.common.utils.Md5Util;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

import java.util.HashMap;
import java.util.Map;

public class TxNotificationBroadcastReceiver extends BroadcastReceiver {
	public final static String TAG = TxNotificationBroadcastReceiver.class.getSimpleName();
	public static final String HCICLOUD_NOTIFY_CLICK_ACTION = "HciCloudNotifyClick";
	@Override
	public void onReceive(Context context, Intent intent) {
		CloudLog.t(TAG,"onRecevie");
		// Broadcasts with any other action are ignored.
		if (intent.getAction().equals(HCICLOUD_NOTIFY_CLICK_ACTION)) {
			CloudLog.t(TAG,"HCICLOUD_NOTIFY_CLICK_ACTION");			
			Intent  clickIntent =intent.getParcelableExtra("HciNotifyClickItent");
			if(null!=clickIntent)
			{ 
				// Started from the receiver's context.
				context.startActivity(clickIntent);
			}
			// A missing extra counts as false, so the HTTP path is taken.
			boolean push =intent.getBooleanExtra("hci_notify_from_push", false);
			if(push)
			{
				String id = intent.getStringExtra("hci_notify_push_id");
				PushWebSocketClient.postMessage(id);
			}else
			{
				Map<String, String> params = new HashMap<>();
				params.put("appKey", intent.getStringExtra("hci_notify_header_appkey"));	
				String ranstr = PlatformUtil.randomString();
				params.put("nonceStr",ranstr );
				// sessionKey is MD5 of the random nonce followed by the developer key from the
				// extra.
				String signStr = Md5Util.MD5(ranstr + intent.getStringExtra("hci_notify_header_devkey"));
				params.put("sessionKey", signStr);
				
				String url=intent.getStringExtra("hci_notify_url");
				CloudLog.t(TAG, "Notifaction Url:"+url);
				
				String postData=intent.getStringExtra("hci_notify_post_data");
				CloudLog.t(TAG, "Notifaction Url:"+postData);
				
				// 网络请求不能在主线程执行
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The server's answer is only logged; a failed post is not retried.
						String result = HttpPostUtil.Post(url, postData, params);
						CloudLog.t(TAG, "Notifaction Click:"+result);
					}
				}).start();
			}
		}
	}

}
