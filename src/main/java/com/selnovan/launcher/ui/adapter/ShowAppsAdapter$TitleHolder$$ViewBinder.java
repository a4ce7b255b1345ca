/*
 * Binds and clears the single tv_name field of ShowAppsAdapter$TitleHolder: bind finds the
 * required view by id and casts it, and unbind sets the field to null.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ShowAppsAdapter$TitleHolder$$ViewBinder implements ButterKnife.ViewBinder<ShowAppsAdapter$TitleHolder> {
    @Override
    public void bind(Finder finder, final ShowAppsAdapter$TitleHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        target.tv_name = finder.castView(view, 2131296500, "field 'tv_name'");
    }

    @Override
    public void unbind(ShowAppsAdapter$TitleHolder target) {
        target.tv_name = null;
    }
}
