/*
 * Public-field wallpaper record: directory names, photo name, two image URLs, download count.
 */
package com.selnovan.launcher.bean;

public class WallpaperInfo {
    public String dirName;
    public String downloadNum;
    public String oImageUrl;
    public String parentDirName;
    public String photoName;
    public String sImageUrl;
}
