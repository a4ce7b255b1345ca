/*
 * Plain public static fields with no accessors, read and written directly by other classes; the
 * size fields stay 0 until LauncherUtils.init runs.
 */
package com.selnovan.launcher.util;

import android.graphics.Color;
import android.os.Environment;

/**
 * App-wide settings. Screen sizes, the status bar height, appName and the two saved switches are
 * filled by LauncherUtils.init.
 */
public class LauncherConfig {
    /**
     * Stroke and tint colour; replaced by the wallpaper's palette once it is read.
     */
    public static int accentColor = Color.parseColor("#FF4081");
    /**
     * Built once at class load from the external storage root; downloadDir is derived from it in
     * the same pass, so changing appDir later does not move downloadDir.
     */
    public static String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelnovanLauncher";
    /**
     * Emptied before each wallpaper download.
     */
    public static String downloadDir = appDir + "/download";
    public static String appName = "";
    /**
     * The number parked while CALL_PHONE is asked for.
     */
    public static String pendingCallNumber;
    public static boolean outsideChina = false;
    public static boolean supportedRegion = true;
    public static String searchUrlPrefix = "https://www.baidu.com/s?wd=";
    public static boolean findWallpaper = false;
    public static boolean startFloatBall = false;
    /**
     * The wallpaper servers: the list, and the images.
     */
    public static String wallpaperListHost = "http://wallpaper.example";
    public static String wallpaperImageHost = "http://www.moban.com";
    /**
     * Display pixels as read at init; nothing in this class refreshes them afterwards.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
}
