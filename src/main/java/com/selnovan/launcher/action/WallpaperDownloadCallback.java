/*
 * AQuery callback for a wallpaper download. On HTTP 200 with an existing file, it sets the file as
 * the system wallpaper. It then updates the offsets if the context is the launcher, or shows a
 * done toast and hides the loading indicator if the context is the wallpaper screen.
 */
package com.selnovan.launcher.action;

import android.content.Context;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.ui.activity.WallpaperActivity;
import com.selnovan.launcher.util.ToastUtil;

import java.io.File;

final class WallpaperDownloadCallback extends AjaxCallback {
    final Context context;

    WallpaperDownloadCallback(Context context){
        this.context=context;
    }

    public void onDownloaded(String url, File object, AjaxStatus status) {
        // Other statuses, a missing file or a null context return without setting the wallpaper or
        // hiding the loading indicator.
        if(status.getCode()==200){
            if(object!=null&&object.exists()){
                if(context!=null){
                    WallpaperHelper.setWallpaperFromFile(object);
                    if(context instanceof Launcher)
                        ((Launcher)context).updateWallpaperOffsets();
                    else if(context instanceof WallpaperActivity){
                        ToastUtil.showToast(R.string.msg_apply_wallpaper_done);
                        ((WallpaperActivity)context).hideLoading();
                    }
                }
            }
        }
    }
    @Override
    public void callback(String url, Object object, AjaxStatus status) {
        // Casts the result to File, since WallpaperHelper downloads to a file target.
        onDownloaded(url, (File)object, status);
    }
}
