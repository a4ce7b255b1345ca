/*
 * Binds GestureListActivity's nine view fields to views found in the given source, and releases
 * them again. bind looks up each id with findRequiredView, then casts the view to the field's type
 * with castView. unbind sets the same nine fields back to null, so the activity keeps no view
 * references after it runs.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GestureListActivity$$ViewBinder implements ViewBinder<GestureListActivity> {
  @Override
  public void bind(final Finder finder, final GestureListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296413, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131296413, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131296420, "field 'rootview'");
    target.rootview = finder.castView(view, 2131296420, "field 'rootview'");
    view = finder.findRequiredView(source, 2131296498, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131296498, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131296499, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, 2131296499, "field 'tvMiddle'");
    view = finder.findRequiredView(source, 2131296502, "field 'tvRight'");
    target.tvRight = finder.castView(view, 2131296502, "field 'tvRight'");
    view = finder.findRequiredView(source, 2131296503, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, 2131296503, "field 'tv_tips'");
    view = finder.findRequiredView(source, 2131296504, "field 'tv_tips_bottom'");
    target.tv_tips_bottom = finder.castView(view, 2131296504, "field 'tv_tips_bottom'");
    view = finder.findRequiredView(source, 2131296291, "field 'btn_change'");
    target.btn_change = finder.castView(view, 2131296291, "field 'btn_change'");
    view = finder.findRequiredView(source, 2131296418, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131296418, "field 'rlTitle'");
  }

  @Override
  public void unbind(GestureListActivity target) {
    target.recyclerview = null;
    target.rootview = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.tv_tips = null;
    target.tv_tips_bottom = null;
    target.btn_change = null;
    target.rlTitle = null;
  }
}
