/*
 * Holds one notification's content, filled either from an ad-pull result item by parseAdContent or
 * from a push item by parsePushContent, then read through getters by NotificationHelper.show. Both
 * parsers require an id and jumpType and read optional fields only when present, so absent fields
 * keep their earlier value, which is null on a fresh instance.
 */
package com.velvalia.hcicloudsdk.api.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>消息内容类</p>
 * */
final class PushMessage{
    /**
     * 消息的ID
     * */
    private String id = null;

    /**
     * 消息的标题
     * */
    private String title = null;

    /**
     * 消息展示时候,要显示的图片
     * */
    private String stream = null;

    /**
     * 跳转方式
     * 0: 无
     * 1: URL
     * 2: APP
     * */
    private int jumpType = 0;
    
    /**
     * URL地址,URL跳转启用
     * */
    private String url = null;

    /**
     * APP跳转,没有安装APP,到达这个地址下载安装
     * */
    private String appUrl = null;

    /**
     * APP应用跳转使用,包名
     * */
    private String packageName = null;

    /**
     * APP应用跳转使用,类名
     * */
    private String className = null;

    /**
     * 消息内容
     * */
    private String message = null;


    public final String getId(){
        return id;
    }


    /**
     * 解析广告拉取返回的数据
     * */
    public final void parseAdContent(JSONObject jsonItem) throws JSONException{
    	// Ad items carry "id" and a "content" object; a missing required key throws JSONException
    	// after any fields already set.
    	this.id = jsonItem.getString("id");
    	JSONObject params = jsonItem.getJSONObject("content");

    	jumpType = params.getInt("jumpType");
    	
    	if (params.has("title"))
    		title = params.getString("title");

    	if (params.has("stream"))
    		stream = params.getString("stream");

    	if (params.has("url"))
    		url = params.getString("url");
		
    	if (params.has("appURL"))
    		appUrl = params.getString("appURL");
		
    	if (params.has("packageName"))
    		packageName = params.getString("packageName");
		
    	if (params.has("className"))
    		className = params.getString("className");


    	// Required for ads: the text is the first element of the "message" array, and an empty
    	// array throws JSONException.
    	message = params.getJSONArray("message").getString(0);
    }

    /**
     * 获取推送消息的标题
     * */
    public final String getTitle(){
        return title;
    }

    /**
     * 解析推送消息返回的数据
     * */
    public final void parsePushContent(JSONObject jsonItem) throws JSONException{
    	// Push items use "pushId" and "info" instead, and their message is an optional plain
    	// string rather than an array.
    	this.id = jsonItem.getString("pushId");
    	JSONObject params = jsonItem.getJSONObject("info");
    	jumpType = params.getInt("jumpType");
    	if (params.has("title"))
    		title = params.getString("title");

    	if (params.has("stream"))
    		stream = params.getString("stream");

    	if (params.has("url"))
    		url = params.getString("url");
		
    	if (params.has("appURL"))
    		appUrl = params.getString("appURL");
		
    	if (params.has("packageName"))
    		packageName = params.getString("packageName");
		
    	if (params.has("className"))
    		className = params.getString("className");
		
    	if (params.has("message"))
    		message = params.getString("message");
    }

    public final String getStream() {
        return stream;
    }

    public final int getJumpType() {
        return jumpType;
    }

    public final String getUrl() {
        return url;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getClassName() {
        return className;
    }

    public final String getMessage() {
        return message;
    }
}
