/*
 * Starts and stops the background work for one account. The constructor stores the account in
 * shared static state and launches a control thread. That thread gets settings from a local file,
 * or else from the server, and then starts the upload, ad-pull and push threads the settings
 * enable. Static helpers build the signed request header and the common JSON body from the shared
 * account while holding its lock, so they never read it mid-update. Close stops whichever threads
 * were started.
 */
package com.velvalia.hcicloudsdk.api.push;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.TxAccountResult;
import com.velvalia.hcicloudsdk.api.push.utils.TxThread;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.hcicloudsdk.common.utils.Md5Util;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TxControlInstance {
    public final static String TAG = TxControlInstance.class.getSimpleName();
    /**
     * Used by the control thread for the files directory and for network checks.
     */
    Context context = null;

    public final static int TX_PUSH_CHECK_AUTH_CMDID = 9001;

    public static final int TX_PUSH_MESSAGE_CMDID = 9051;

    public final static int TX_PUSH_GET_WSC_CMDID = 9504;

    public final static int TX_PUSH_CLICK_CMDID = 9002;

    public final static int TX_REQUEST_ADVERTISEMENT_CMDID = 31002;
    public final static int TX_GET_APP_SETTING_CMDID = 5041;

    public final static int TX_ADVERTISEMENT_CLICK_CMDID = 31003;

    private TxGlobalControlThread globalControlThread = null;

    /**
     * These three stay null until the control thread starts them, and Close skips the null ones.
     */
    UploadThread uploadThread = null;
    AdPullThread advertisementThread = null;
    PushWebSocketClient pushThread = null;

    /**
     * Every constructor call sets this to true.
     */
    private static boolean useBroadcast = false;

    //帐号信息
    public final static TxAccountResult mAccount = new TxAccountResult();

    //服务器返回配置信息
    public static SettingManager mTxSetting = new SettingManager();

    /**
     * Keys are capability names; see GetUiAdvertisementString.
     */
    public static Map<String, String> mAdvertisementMap = new HashMap<>();

    public class TxGlobalControlThread extends TxThread {

        private final String tag = TxGlobalControlThread.class.getSimpleName();

        private TxControlInstance instance = null;

        public TxGlobalControlThread(TxControlInstance instance) {
            this.instance = instance;
        }

        @Override
        public void run() {
            CloudLog.t(tag,"[TX]TxSettingThread run");
            // The settings file lives in the app's private files directory.
            String file_save_path = instance.context.getFilesDir().getAbsolutePath() + "/HCI_ANDROID_SETTING";
            CloudLog.t(tag,"[TX]TxSetting.loadFromFile");

            //去本地文件读Setting信息
            if (!mTxSetting.loadSettings(file_save_path) || !mTxSetting.isValid()) {
                // Polls every 60 s while the network state is 0, and stops early once isRunning
                // turns false.
                while (isRunning && PlatformUtil.getNetWorkState(instance.context) == 0) {
                    CloudLog.t(tag,"[TX]NetWork invalibale");
                    SleepInterval(60000);
                }

                //从服务器读Setting信息
                fetch:
                while (true) {
                    CloudLog.t(tag,"[TX]TxSetting.loadFromUrl");
                    // Each failed fetch waits 60 s. If the network is up by then, the labelled
                    // continue fetches again; otherwise it keeps waiting. The outer loop is left
                    // once a fetch succeeds or isRunning is false.
                    boolean fetchSettings = mTxSetting.fetchSettings(mAccount.getTxSettingUrl());
                    // retry only once the network is back
                    while (isRunning && !fetchSettings) {
                        SleepInterval(60000);
                        if (PlatformUtil.getNetWorkState(instance.context) != 0) {
                            continue fetch;
                        }
                        CloudLog.t(tag,"[TX]NetWork invalibale");
                    }
                    break;
                }
            }
            // Covers a stop during any of the waits above; settings are not saved and no worker
            // starts.
            if (!isRunning) {
                return;
            }
            // Runs after a good file load too, not only after a server fetch.
            mTxSetting.saveSettings();
            //读到正确配置，启动网络业务
            if (mTxSetting.uploadConfig != null) {
                CloudLog.t(tag,"[TX]UploadThread start");
                instance.uploadThread = new UploadThread(instance.context,mTxSetting.uploadConfig);
                instance.uploadThread.start();
            }
            // The ad and push threads start only when their switchValue is "1", ignoring case; the
            // upload thread starts whenever its config exists.
            if (mTxSetting.adConfig != null && mTxSetting.adConfig.getSwitchValue().equalsIgnoreCase("1")) {
                CloudLog.t(tag,"[TX]AdvertisementThread start");
                instance.advertisementThread = new AdPullThread(instance.context,mTxSetting.adConfig);
                instance.advertisementThread.start();
            }
            if (mTxSetting.pushConfig != null && mTxSetting.pushConfig.getSwitchValue().equalsIgnoreCase("1")) {
                CloudLog.t(tag,"[TX]PushThread start");
                instance.pushThread = new PushWebSocketClient(instance.context,mTxSetting.pushConfig);
                instance.pushThread.start();
            }
        }

    }


    public static Map<String, String> GetTxHeader()
    {
        // nonceStr is random and sessionKey is MD5 of the nonce followed by the developer key, so
        // each call gives a new signature.
        synchronized (mAccount)
        {
            Map<String, String> params = new HashMap<>();
            params.put("appKey", mAccount.getAppKey());
            String ranstr = PlatformUtil.randomString();
            params.put("nonceStr", ranstr);
            String signStr = Md5Util.MD5(ranstr + mAccount.getDeveloperKey());
            params.put("sessionKey", signStr);
            return params;
        }
    }

    /**
     * Common request body. token is empty and oamid is 0; returns null on JSONException, so
     * callers must check.
     */
    public static JSONObject GetTxPostJsonObj()
    {
        synchronized (mAccount)
        {
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("apiVersion", "V1.0");
                obj.put("txid", mAccount.getTid());
                obj.put("eid", mAccount.getEid());
                obj.put("timestamp", System.currentTimeMillis());
                obj.put("token", "");
                obj.put("oamid", 0);
            } catch (JSONException e)
            {
                CloudLog.t(TAG,"Tx Post Json Obj mk failed");
                return null;
            }
            return obj;
        }
    }

    public TxControlInstance(Context context, TxAccountResult account)
    {
        this.context = context;
        synchronized (mAccount)
        {
            // Copied under the lock so GetTxHeader and GetTxPostJsonObj never see half-updated
            // fields.
            mAccount.UpdateAccountResult(account);
        }
        useBroadcast=true;
        // Seeds the shared map with a "none" key holding null.
        mAdvertisementMap.put("none", null);
        // The thread keeps this instance to reach the context and to store the worker threads it
        // starts.
        globalControlThread = new TxGlobalControlThread(this);
        globalControlThread.start();
    }

    public static boolean isUseBroadcast() {
        return useBroadcast;
    }

    public static void setUseBroadcast(boolean bBroadcast) {
        useBroadcast = bBroadcast;
    }

    public void Close()
    {
        if (globalControlThread != null) {
            globalControlThread.Close();
        }

        if (uploadThread != null) {
            uploadThread.Close();
        }

        if (advertisementThread != null) {
            advertisementThread.Close();
        }

        if (pushThread != null){
            pushThread.Close();
        }

    }

    public String GetUiAdvertisementString(String capkey) {
        // Only asr, hwr and ocr are looked up; any other key gives null. The first call for a key
        // registers it with null and returns null. Later calls return whatever value is stored
        // under that key by then.
        if ("asr".equals(capkey) || "hwr".equals(capkey) || "ocr".equals(capkey)) {
            boolean containskey = mAdvertisementMap.containsKey(capkey);
            if (containskey) {
                return mAdvertisementMap.get(capkey);
            } else {
                mAdvertisementMap.put(capkey, null);
            }
        }
        return null;
    }

    public void Update(TxAccountResult account)
    {
        synchronized (mAccount)
        {
            // Replaces every account field; later headers and bodies use the new values.
            mAccount.UpdateAccountResult(account);
        }
    }
}
