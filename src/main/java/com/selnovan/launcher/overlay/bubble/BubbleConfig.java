package com.selnovan.launcher.overlay.bubble;

import android.graphics.drawable.Drawable;

public class BubbleConfig {
    public DockHelper behavior;
    public boolean autoHide = true;
    public int gravity;
    public Drawable icon;
    public int dockOffset = 0;

    public BubbleConfig(int gravity, Drawable icon, DockHelper behavior) {
        this(gravity, icon, behavior, 0);
    }

    /**
     * BubbleView uses gravity as the icon size in pixels; dockOffset shifts the default y, with
     * positive values moving it down.
     */
    public BubbleConfig(int gravity, Drawable icon, DockHelper behavior, int dockOffset) {
        this.gravity = gravity;
        this.icon = icon;
        this.behavior = behavior;
        this.dockOffset = dockOffset;
    }
}
