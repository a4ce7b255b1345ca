/*
 * Copies views from the layout into SelectAppActivity's fields by resource id, and clears the same
 * thirteen fields again when unbinding. It is the hand-off between the inflated layout and the
 * activity, so the activity can use its @Bind fields only after bind has run and until unbind is
 * called.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selnovan.launcher.R;

/**
 * The type bound is SelectAppActivity or a subclass, so each assignment writes a field declared in
 * that class.
 */
public class SelectAppActivity$$ViewBinder<T extends SelectAppActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast to the field's declared type; the
   * quoted text names the field in the error ButterKnife raises when the id is missing or the view
   * has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The one local is reused for every lookup, and each view is assigned before the next lookup
    // starts.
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
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btn_change'");
    target.btn_change = finder.castView(view, R.id.btn_change, "field 'btn_change'");
    view = finder.findRequiredView(source, R.id.iv_bkg, "field 'iv_bkg'");
    target.iv_bkg = finder.castView(view, R.id.iv_bkg, "field 'iv_bkg'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.pathanimview, "field 'pathanimview'");
    target.pathanimview = finder.castView(view, R.id.pathanimview, "field 'pathanimview'");
    view = finder.findRequiredView(source, R.id.ll_path, "field 'll_path'");
    target.ll_path = finder.castView(view, R.id.ll_path, "field 'll_path'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btn_play'");
    target.btn_play = finder.castView(view, R.id.btn_play, "field 'btn_play'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds these views; any code that
   * touches them afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.rootview = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.tv_name = null;
    target.tv_tips = null;
    target.btn_change = null;
    target.iv_bkg = null;
    target.rlTitle = null;
    target.pathanimview = null;
    target.ll_path = null;
    target.btn_play = null;
  }
}
