/*
 * Binds five views of ShowAppActivity for ButterKnife and releases them. bind looks up each id in
 * source through finder, which requires the view to be present, and casts the result into the
 * target field of the same name. unbind nulls those five fields. The ids and field names must
 * match the @Bind annotations and the layout the activity inflates.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selnovan.launcher.R;

public class ShowAppActivity$$ViewBinder implements ViewBinder<ShowAppActivity> {
    @Override
    public void bind(Finder finder, final ShowAppActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
        view = finder.findRequiredView(source, R.id.tv_key, "field 'tv_key'");
        target.tv_key = finder.castView(view, R.id.tv_key, "field 'tv_key'");
        view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'");
        target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
        view = finder.findRequiredView(source, R.id.tv_curgesture_title, "field 'tv_curgesture_title'");
        target.tv_curgesture_title = finder.castView(view, R.id.tv_curgesture_title, "field 'tv_curgesture_title'");
    }

    /**
     * Clears the same five fields that bind assigns; any field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(ShowAppActivity target) {
        target.recyclerview = null;
        target.rootview = null;
        target.tv_key = null;
        target.iv_tips = null;
        target.tv_curgesture_title = null;
    }
}
