/*
 * Builds the entries shown on the gesture list screen and passes them to the main thread, where
 * GestureLoadApplyRunnable applies them. In custom mode it walks the manager's beans and looks up
 * the stored gestures under each bean's name; in default mode it walks every entry name in the
 * gesture library. Each entry carries a name, a thumbnail of the first gesture and the full
 * gesture list.
 */
package com.selnovan.launcher.ui.activity;

import android.gesture.Gesture;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class GestureLoadTask implements Runnable {
    final GestureListActivity activity;

    GestureLoadTask(GestureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Raw list, since it holds GestureInfo entries plus, in custom mode, a blank trailing one.
        List list = new ArrayList();
        if (GestureManager.isCustomGesture) {
            List<GestureBean> beans = GestureManager.getInstance().getGestureBeans();
            if (beans != null) {
                for (GestureBean bean : beans) {
                    // A bean whose name has no gestures in the library is skipped, so the shown
                    // list can be shorter than the bean list.
                    ArrayList<Gesture> gestures = GestureManager.getInstance().getLibrary().getGestures(bean.getName());
                    if (gestures != null && gestures.size() > 0) {
                        //获取第一个动作
                        Gesture gesture = gestures.get(0);

                        // Thumbnail is 128 by 128 pixels with a 10-pixel inset, strokes drawn in
                        // white.
                        Bitmap bitmap = gesture.toBitmap(128, 128, 10, Color.WHITE);

                        GestureInfo info = new GestureInfo();
                        info.setName(bean.getName());
                        info.setBitmap(bitmap);
                        // Only custom entries carry the bound package names and contacts; default
                        // entries below set just name, bitmap and gestures.
                        info.setPkgs(bean.getPkgs());
                        info.setContacts(bean.getContacts());
                        info.setGestures(gestures);
                        list.add(info);
                    }
                }
            }
            // A blank GestureInfo always ends the custom list, even when beans is null; the apply
            // step relies on it, reading a size of one as nothing saved.
            list.add(new GestureInfo());
        } else {
            Set<String> entries = GestureManager.getInstance().getLibrary().getGestureEntries();
            if (entries != null) {
                for (String name : entries) {
                    ArrayList<Gesture> gestures = GestureManager.getInstance().getLibrary().getGestures(name);
                    if (gestures != null && gestures.size() > 0) {
                        //获取第一个动作
                        Gesture gesture = gestures.get(0);
                        Bitmap bitmap = gesture.toBitmap(128, 128, 10, Color.WHITE);

                        GestureInfo info = new GestureInfo();
                        info.setName(name);
                        info.setBitmap(bitmap);
                        info.setGestures(gestures);
                        list.add(info);
                    }
                }
            }
        }
        // Adapter and views are touched only in the runnable posted through runOnMainThread, not
        // here.
        LauncherUtils.runOnMainThread(new GestureLoadApplyRunnable(this, list));
    }
}
