/*
 * Turns a PushMessage into a posted Android notification. It decodes the message's Base64 image as
 * the large icon or falls back to a bundled asset, then builds the click Intent from the jump
 * type. That Intent is wrapped either in a broadcast to this app (when
 * TxControlInstance.isUseBroadcast() is true) or directly in an activity PendingIntent. The static
 * notifyId is shared by every call and serves as both the notification ID and the broadcast
 * request code.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.velvalia.hcicloudsdk.common.utils.CloudLog;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>显示消息类</p>
 * */
class NotificationHelper {
	/**
	 * LOG标准用的tag
	 * */
	private static String TAG = NotificationHelper.class.getSimpleName();
	
	/**
	 * 消息ID
	 * */
	private static int notifyId = 0;
	
	/**
	 * Returns without showing anything when a jump-to-app message has no installed app and no
	 * appURL, or when no PendingIntent can be made.
	 */
	public static void show(Context context, PushMessage message, 
			String url, boolean isFromPush){
		String title = message.getTitle();
		String content = message.getMessage();
		String iconStr = message.getStream();
		int jumpType = message.getJumpType();
        String toUrl = message.getUrl();
        String appUrl = message.getAppUrl();
        String packageName = message.getPackageName();
        String className = message.getClassName();
		
		//将大图标解码为Bitmap，没有时使用默认图标
		Bitmap largeIcon = null;
		// With no image in the message the asset icon is used; if it cannot be opened, the
		// notification has no large icon.
		if (TextUtils.isEmpty(iconStr)) {
			try {
				InputStream is = context.getAssets().open("com_velvalia_hcicloudsdk/notification_large_icon.png");
				largeIcon = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else {
			// Flag 0 is Base64.DEFAULT; bytes that BitmapFactory cannot decode give a null bitmap,
			// so again there is no large icon.
			byte[] iconByte = Base64.decode(iconStr, 0);
			largeIcon = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
		}
        
        //构建通知
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(android.R.drawable.ic_menu_info_details)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true);
        
        NotificationManager notifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent hintentTemp = null;        

        // jumpType 1 views toUrl; 2 starts packageName/className if that package is installed,
        // otherwise views appUrl; any other value leaves the click Intent null.
        if (jumpType == 1){
        	hintentTemp = new Intent(android.content.Intent.ACTION_VIEW);
        	hintentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Uri content_url = Uri.parse(toUrl);
            hintentTemp.setData(content_url);
        }
        else if (jumpType == 2){
            hintentTemp = new Intent(Intent.ACTION_MAIN);
            hintentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            PackageInfo pi = null;
            try {
                pi = context.getPackageManager()
                        .getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves pi null and selects the appUrl path.
            if (pi == null) {
                if (TextUtils.isEmpty(appUrl)) {
                    return;
                }
                Uri uri = Uri.parse(appUrl);
                hintentTemp.setAction(Intent.ACTION_VIEW);
                hintentTemp.setData(uri);
            }
            else {
                hintentTemp.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName comp =new ComponentName(packageName,className);
                hintentTemp.setComponent(comp);
            }
        }
        PendingIntent resultPendingIntent = null;
        
        // Broadcast mode sends the click to this app's own receiver action, carrying the click
        // Intent (possibly null), the from-push flag, and either the push id or the ad URL. For
        // ads it also carries a click-report body with ad_id and the app and developer keys.
        if (TxControlInstance.isUseBroadcast()){
        	Intent intent = new Intent(TxNotificationBroadcastReceiver.HCICLOUD_NOTIFY_CLICK_ACTION);
        	intent.setPackage(context.getPackageName());
        	
            // 添加额外信息
            intent.putExtra("HciNotifyClickItent", hintentTemp);
            intent.putExtra("hci_notify_from_push", isFromPush);
            
            if (isFromPush) {
            	// 此处添加pushid
            	intent.putExtra("hci_notify_push_id", message.getId());
			} else {
				intent.putExtra("hci_notify_url", url);
				
				// 此处添加txt以及header
				JSONObject postDataObj = TxControlInstance.GetTxPostJsonObj();
				try {
					int appFrom = Integer.parseInt(TxControlInstance.mAccount.getAppChannel());
					JSONObject paramJson = new JSONObject();
					
					postDataObj.put("cmdid", TxControlInstance.TX_ADVERTISEMENT_CLICK_CMDID);
					
					paramJson.put("app_channel", appFrom);
					paramJson.put("ad_id", message.getId());
					
					postDataObj.put("params", paramJson);
				} catch (JSONException e) {
					
				}
				
				// If building params failed, this body holds only the fields put before the
				// failure.
				intent.putExtra("hci_notify_post_data", postDataObj.toString());
				
				String appKey = TxControlInstance.mAccount.getAppKey();
				String developerKey = TxControlInstance.mAccount.getDeveloperKey();
				
				intent.putExtra("hci_notify_header_appkey", appKey);
				intent.putExtra("hci_notify_header_devkey", developerKey);
			}

        	// Using notifyId as the request code keeps each broadcast PendingIntent distinct, so a
        	// later notification does not take over an earlier one's extras; FLAG_ONE_SHOT lets it
        	// fire once.
        	resultPendingIntent = 
        			PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        else if (hintentTemp != null) {
        	// Request code 0 with FLAG_UPDATE_CURRENT reuses any PendingIntent whose Intent
        	// matches and refreshes its extras.
        	resultPendingIntent = 
        			PendingIntent.getActivity(context, 0, hintentTemp, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
        // Reached when broadcast is off and the click Intent is null, for example when jumpType is
        // 0.
        if (resultPendingIntent == null){
        	CloudLog.e(TAG, "PendingIntent has no activity");
        	return;
        }
        
        mBuilder.setContentIntent(resultPendingIntent);
        
        Notification notify = mBuilder.build();
        
        notifyMgr.notify(notifyId, notify);
        
        // Incremented only after posting, so every shown notification gets a new ID and none
        // replaces another.
        notifyId ++;
	}
}
