/*
 * Fills and clears the four view fields of UninstallAppsAdapter$Holder for ButterKnife. bind looks
 * up each view in the source by id, where findRequiredView fails with the quoted field description
 * if the view is absent, then casts it to the field's declared type; unbind nulls all four fields
 * so the holder no longer references the row's views.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UninstallAppsAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<UninstallAppsAdapter$Holder> {
    @Override
    public void bind(Finder finder, final UninstallAppsAdapter$Holder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296417, "field 'rl_root'");
        target.rl_root = finder.castView(view, 2131296417, "field 'rl_root'");
        view = finder.findRequiredView(source, 2131296365, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, 2131296365, "field 'iv_icon'");
        view = finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        target.tv_name = finder.castView(view, 2131296500, "field 'tv_name'");
        view = finder.findRequiredView(source, 2131296296, "field 'cb_select'");
        target.cb_select = finder.castView(view, 2131296296, "field 'cb_select'");
    }

    @Override
    public void unbind(UninstallAppsAdapter$Holder target) {
        target.rl_root = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.cb_select = null;
    }
}
