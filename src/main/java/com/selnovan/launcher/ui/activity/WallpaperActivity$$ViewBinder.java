/*
 * ButterKnife binder that fills WallpaperActivity's list, refresh layout, root layout and three
 * text views from the layout, and clears them again on unbind.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.selnovan.launcher.R;

public class WallpaperActivity$$ViewBinder implements ButterKnife.ViewBinder<WallpaperActivity> {
  @Override public void bind(Finder finder, final WallpaperActivity target, Object source) {
    View view;
    // Each view is required: a missing id fails with a message naming the field, and castView
    // converts the found view to the field's type. The order of lookups does not matter, since
    // each field is independent.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
    target.swipe_layout = finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, R.id.tvMiddle, "field 'tvMiddle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
  }

  /**
   * unbind nulls every field that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(WallpaperActivity target) {
    target.recyclerview = null;
    target.swipe_layout = null;
    target.rootview = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
  }
}
