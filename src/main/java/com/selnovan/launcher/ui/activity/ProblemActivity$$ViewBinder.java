/*
 * Binds ProblemActivity's four view fields (rootview, tvLeft, tvMiddle and tv_content) by required
 * lookup and cast, and unbind sets the same four fields back to null.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProblemActivity$$ViewBinder implements ViewBinder<ProblemActivity> {
  @Override
  public void bind(final Finder finder, final ProblemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296420, "field 'rootview'");
    target.rootview = finder.castView(view, 2131296420, "field 'rootview'");
    view = finder.findRequiredView(source, 2131296498, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131296498, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131296499, "field 'tvMiddle'");
    target.tvMiddle = finder.castView(view, 2131296499, "field 'tvMiddle'");
    view = finder.findRequiredView(source, 2131296493, "field 'tv_content'");
    target.tv_content = finder.castView(view, 2131296493, "field 'tv_content'");
  }

  @Override
  public void unbind(ProblemActivity target) {
    target.rootview = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tv_content = null;
  }
}
