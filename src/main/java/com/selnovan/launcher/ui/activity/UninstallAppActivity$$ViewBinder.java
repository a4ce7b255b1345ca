/*
 * Binds six views of UninstallAppActivity for ButterKnife and releases them again. For each id,
 * bind asks finder for the required view in source and casts it into the target field of the same
 * name, in a fixed order of list, root, three title texts and the title bar. unbind sets all six
 * fields to null. The ids used here must exist in the inflated layout, because findRequiredView is
 * used for each lookup.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selnovan.launcher.R;

public class UninstallAppActivity$$ViewBinder implements ViewBinder<UninstallAppActivity> {
    @Override
    public void bind(Finder finder, final UninstallAppActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
        view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'");
        target.tvMiddle = finder.castView(view, R.id.tvMiddle, "field 'tvMiddle'");
        view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Nulls the same six fields that bind fills; keep the two lists in step when views change.
     */
    @Override
    public void unbind(UninstallAppActivity target) {
        target.recyclerview = null;
        target.rootview = null;
        target.tvLeft = null;
        target.tvMiddle = null;
        target.tvRight = null;
        target.rlTitle = null;
    }
}
