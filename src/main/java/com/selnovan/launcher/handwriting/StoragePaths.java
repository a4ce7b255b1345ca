/*
 * Resolves and creates the launcher's storage folders. On first use getStoragePath picks a root
 * and saves it in preferences under public_storage_path, so later runs reuse it. The root is the
 * hidden .Octopus folder on external storage when that is mounted, or else a per-package folder
 * under the data directory. It then creates the folder with a .nomedia marker and caches the path
 * for the process. The static block builds the fixed picture and icon folder paths under .Octopus
 * and the cache folder under the chosen root.
 */
package com.selnovan.launcher.handwriting;

import android.os.Environment;

import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.PrefsUtil;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
    private static final String dataDirFallback;
    private static final String cacheDir;
    private static final String externalRoot;
    private static final String octopusDir;
    public static final String sharePicDir;
    public static final String xSharePicDir;
    public static final String bannerPicDir;
    public static final String redPacketDir;
    public static final String redIconDir;
    public static final String settingIconDir;
    private static String cachedRoot;
    private static String cachedPrivatePath;
    private static String cachedPublicPath;

    static {
        externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        octopusDir = StoragePaths.externalRoot + ".Octopus" + File.separator;
        dataDirFallback = Environment.getDataDirectory().getAbsolutePath() + File.separator + "data" + File.separator + LauncherUtils.getAppContext().getPackageName() + File.separator;
        sharePicDir = StoragePaths.octopusDir + File.separator + "YSharePic";
        xSharePicDir = StoragePaths.octopusDir + File.separator + "XSharePic";
        bannerPicDir = StoragePaths.octopusDir + File.separator + "BannerPic";
        redPacketDir = StoragePaths.octopusDir + File.separator + "RedPacket";
        redIconDir = StoragePaths.octopusDir + File.separator + "RedIcon";
        settingIconDir = StoragePaths.octopusDir + File.separator + "SettingIcon";
        // This runs getStoragePath during class loading, so it must stay after the octopusDir and
        // dataDirFallback assignments, which that method reads; the app context and preferences
        // must also be usable at that point.
        cacheDir = getStoragePath() + "cache" + File.separator;
    }


    /**
     * Creates the folder and its missing parents when nothing exists at the path or a regular file
     * is there; an existing directory is left alone.
     */
    public static void ensureDir(final String s) {
        final File file = new File(s);
        if (!file.exists() || file.isFile()) {
            file.mkdirs();
        }
    }

    public static boolean isSdCardMounted() {
        // A read-only mount reports a different state string, so it counts as not mounted here.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getStoragePath() {
        if (StoragePaths.cachedRoot == null) {
            String root = PrefsUtil.getStringWithDefault(LauncherUtils.getAppContext(), "public_storage_path", "");
            if (root.trim().length() == 0) {
                if (isSdCardMounted()) {
                    root = StoragePaths.octopusDir;
                } else {
                    root = StoragePaths.dataDirFallback;
                }
                PrefsUtil.putString(LauncherUtils.getAppContext(), "public_storage_path", root);
            }
            ensureDir(root);
            createNoMediaFile(root);
            StoragePaths.cachedRoot = root;
        }
        return StoragePaths.cachedRoot;
    }

    private static void createNoMediaFile(final String s) {
        final File file = new File(s, ".nomedia");
        try {
            file.createNewFile();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
