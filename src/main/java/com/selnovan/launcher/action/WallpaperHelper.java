/*
 * Builds wallpaper image URLs on the configured host, parses a wallpaper listing from XML, opens
 * the system chooser for setting a wallpaper, and downloads and applies a chosen wallpaper.
 * downloadAndApply empties the download directory first and rejects photo names that contain path
 * parts. If the target file exists it is applied at once; otherwise AQuery downloads it and
 * WallpaperDownloadCallback applies it.
 */
package com.selnovan.launcher.action;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.androidquery.AQuery;
import com.androidquery.util.XmlDom;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.WallpaperInfo;
import com.selnovan.launcher.ui.activity.WallpaperActivity;
import com.selnovan.launcher.util.FileUtils;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WallpaperHelper {

    /**
     * Thumbnail URL with the parts inserted unescaped: parent a, directory b and name c give
     * host/Resource/a/b/small/hh_c.jpg.
     */
    public static String smallImageUrl(String parent, String directory, String filename){
        return LauncherConfig.wallpaperImageHost+"/Resource/"+parent+"/"+directory+"/small/hh_"+filename+".jpg";
    }

    /**
     * Reads the ParentDirName, PhotoName, DirName and DownloadNum text of each wallpaper element
     * and derives both URLs from the first three. No wallpaper elements gives an empty list.
     */
    public static ArrayList parseWallpapers(XmlDom xml){
        ArrayList list= new ArrayList();
        WallpaperInfo wallpaperInfo;
        List<XmlDom> wallpaperXmlList = xml.tags("wallpaper");
        list.clear();
        for (XmlDom wallpaper: wallpaperXmlList) {
            wallpaperInfo= new WallpaperInfo();
            wallpaperInfo.parentDirName=
                    wallpaper.text("ParentDirName");
            wallpaperInfo.photoName=
                    wallpaper.text("PhotoName");
            wallpaperInfo.dirName=
                    wallpaper.text("DirName");
            wallpaperInfo.sImageUrl= smallImageUrl(wallpaperInfo.parentDirName,
                    wallpaperInfo.dirName,wallpaperInfo.photoName);
            wallpaperInfo.oImageUrl= originalImageUrl(wallpaperInfo.parentDirName,
                    wallpaperInfo.dirName,wallpaperInfo.photoName);
            wallpaperInfo.downloadNum= wallpaper.text("DownloadNum");
            list.add(wallpaperInfo);
        }
        return list;
    }

    /**
     * Wraps ACTION_SET_WALLPAPER in a chooser titled with msg_choose_action, so the user picks
     * which app sets the wallpaper.
     */
    public static void openWallpaperChooser(Context context){
        Intent target= new Intent(Intent.ACTION_SET_WALLPAPER);
        Intent chooser=new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT,target);
        chooser.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.msg_choose_action));
        context.startActivity(chooser);
    }


    /**
     * Any exception is swallowed, while a failed directory cleanup only prints a stack trace
     * before the method continues.
     */
    public static void downloadAndApply(final Context context, final WallpaperInfo info){
        try {
            if(context instanceof WallpaperActivity)
                ((WallpaperActivity)context).showLoading();
            try {
                FileUtils.cleanDirectory(new File(LauncherConfig.downloadDir));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A name such as a/b yields a file name that differs from the whole string, so it is
            // refused, which keeps the file inside the download directory. The loading indicator
            // is hidden before returning.
            String fileName= info.photoName+".png";
            if(!fileName.equals(new File(fileName).getName())){
                if(context instanceof WallpaperActivity)
                    ((WallpaperActivity)context).hideLoading();
                return;
            }
            final File target= new File(LauncherConfig.downloadDir, fileName);
            if(target.exists()){
                setWallpaperFromFile(target);
                if(context instanceof Launcher)
                    ((Launcher)context).updateWallpaperOffsets();
                else if(context instanceof WallpaperActivity){
                    ToastUtil.showToast(R.string.msg_apply_wallpaper_done);
                    ((WallpaperActivity)context).hideLoading();
                }
            }else {
                AQuery aq= new AQuery(context);
                WallpaperDownloadCallback downloadCallback= new WallpaperDownloadCallback(context);
                aq.download(info.oImageUrl,target,downloadCallback);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Streams the file into WallpaperManager through the application context. Try-with-resources
     * closes the stream, and any failure, including a missing file, only prints a stack trace.
     */
    public static void setWallpaperFromFile(File file){
        WallpaperManager manager=
                WallpaperManager.getInstance(LauncherUtils.getAppContext());
        try (FileInputStream in=new FileInputStream(file)) {
            manager.setStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-size URL, like smallImageUrl without the small/hh_ part, for example
     * host/Resource/a/b/c.jpg.
     */
    public static String originalImageUrl(String parent, String directory, String filename){
        return LauncherConfig.wallpaperImageHost+"/Resource/"+parent+"/"+directory+"/"+filename+".jpg";
    }
}
