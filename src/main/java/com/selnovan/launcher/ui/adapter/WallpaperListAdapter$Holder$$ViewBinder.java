/*
 * Fills and clears the iv_wallpaper and fl_root fields of WallpaperListAdapter$Holder: bind finds
 * each required view in the source by id and casts it to the field's type, and unbind sets both
 * fields to null.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class WallpaperListAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<WallpaperListAdapter$Holder> {
    @Override
    public void bind(Finder finder, final WallpaperListAdapter$Holder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296372, "field 'iv_wallpaper'");
        target.iv_wallpaper = finder.castView(view, 2131296372, "field 'iv_wallpaper'");
        view = finder.findRequiredView(source, 2131296344, "field 'fl_root'");
        target.fl_root = finder.castView(view, 2131296344, "field 'fl_root'");
    }

    @Override
    public void unbind(WallpaperListAdapter$Holder target) {
        target.iv_wallpaper = null;
        target.fl_root = null;
    }
}
