/*
 * Binds four views of SettingActivity for ButterKnife and releases them again. bind finds each id
 * in source through finder, which requires the view to exist, then casts it into the matching
 * target field. unbind sets the same four fields back to null so the activity stops holding its
 * views.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selnovan.launcher.R;

public class SettingActivity$$ViewBinder implements ViewBinder<SettingActivity> {
    @Override
    public void bind(Finder finder, final SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
        view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'");
        target.tvMiddle = finder.castView(view, R.id.tvMiddle, "field 'tvMiddle'");
    }

    /**
     * Clears exactly the fields that bind sets, so add or remove fields in both methods together.
     */
    @Override
    public void unbind(SettingActivity target) {
        target.recyclerview = null;
        target.rootview = null;
        target.tvLeft = null;
        target.tvMiddle = null;
    }
}
