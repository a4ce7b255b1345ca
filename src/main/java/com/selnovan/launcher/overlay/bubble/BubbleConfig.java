package com.selnovan.launcher.overlay.bubble;

import android.graphics.drawable.Drawable;

public class BubbleConfig {
    public DockHelper behavior;
    public boolean autoHide = true;
    public int iconSize;
    public Drawable icon;
    public int dockOffset = 0;

    public BubbleConfig(int iconSize, Drawable icon, DockHelper behavior) {
        this(iconSize, icon, behavior, 0);
    }

    /**
     * iconSize is the icon's width and height in pixels; dockOffset shifts the default y, with
     * positive values moving it down.
     */
    public BubbleConfig(int iconSize, Drawable icon, DockHelper behavior, int dockOffset) {
        this.iconSize = iconSize;
        this.icon = icon;
        this.behavior = behavior;
        this.dockOffset = dockOffset;
    }
}
