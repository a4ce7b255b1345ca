/*
 * Fills and clears the three view fields of ShowAppsAdapter$Holder for ButterKnife: bind finds
 * each required view in the source by id and casts it to the field's type, and unbind sets the
 * fields back to null so the holder drops its view references.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ShowAppsAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<ShowAppsAdapter$Holder> {
    @Override
    public void bind(Finder finder, final ShowAppsAdapter$Holder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296417, "field 'rl_root'");
        target.rl_root = finder.castView(view, 2131296417, "field 'rl_root'");
        view = finder.findRequiredView(source, 2131296365, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, 2131296365, "field 'iv_icon'");
        view = finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        target.tv_name = finder.castView(view, 2131296500, "field 'tv_name'");
    }

    @Override
    public void unbind(ShowAppsAdapter$Holder target) {
        target.rl_root = null;
        target.iv_icon = null;
        target.tv_name = null;
    }
}
