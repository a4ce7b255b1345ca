/*
 * Wraps an overlay controller that shows a 35dp floating bubble with an adjust icon, docked at the
 * right center. Construction builds the overlay, then the permission manager and a visibility
 * checker that consults it, then a close listener that shows the overlay again once it closes.
 * show, hide and destroy forward to the overlay, and hasPermission asks the manager about the
 * current activity.
 */
package com.selnovan.launcher.action;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selnovan.launcher.R;
import com.selnovan.launcher.defaults.FloatPermissionManager;
import com.selnovan.launcher.overlay.OverlayController;
import com.selnovan.launcher.overlay.bubble.BubbleConfig;
import com.selnovan.launcher.overlay.bubble.DockHelper;
import com.selnovan.launcher.measure.DpUtil;

public class FloatBallHelper {
    Activity activity;
    OverlayController overlay;
    FloatPermissionManager permissionManager;

    public FloatBallHelper(Activity act){
        activity=act;
        init();
    }

    private void init() {
        int size= DpUtil.dpToPx(activity,35.0F);
        Drawable drawable= ContextCompat.getDrawable(activity, R.drawable.ic_adj_24dp);

        BubbleConfig bubbleConfig=
                new BubbleConfig(size, drawable, DockHelper.RIGHT_CENTER);
        overlay= new OverlayController(activity, bubbleConfig);
        initPermission();
        overlay.setCloseListener(new OverlayCloseListener(this));
    }

    private void initPermission() {
        permissionManager= new FloatPermissionManager();
        overlay.setVisibilityChecker(new PermissionVisibilityChecker(this));
    }

    /**
     * Only changes which activity the permission checks and requests use; the overlay keeps the
     * activity it was built with.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermission(){
        return permissionManager.hasFloatPermission(activity);
    }

    public void show(){
        overlay.showOverlay();
    }

    public void hide(){
        overlay.hideOverlay();
    }

    public void destroy(){
        overlay.onDestroy();
    }
}
