/*
 * Binds SearchActivity's ten view fields, each found by required lookup and cast to the field's
 * type, and unbind sets all ten back to null. SearchActivity calls ButterKnife.bind in onCreate
 * before it touches any of these fields.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchActivity$$ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public void bind(final Finder finder, final SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296413, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131296413, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131296492, "field 'tvBrowserSearch'");
    target.tvBrowserSearch = finder.castView(view, 2131296492, "field 'tvBrowserSearch'");
    view = finder.findRequiredView(source, 2131296507, "field 'tv_user_title'");
    target.tv_user_title = finder.castView(view, 2131296507, "field 'tv_user_title'");
    view = finder.findRequiredView(source, 2131296342, "field 'fl_history_title'");
    target.fl_history_title = finder.castView(view, 2131296342, "field 'fl_history_title'");
    view = finder.findRequiredView(source, 2131296496, "field 'tv_history_clear'");
    target.tv_history_clear = finder.castView(view, 2131296496, "field 'tv_history_clear'");
    view = finder.findRequiredView(source, 2131296324, "field 'etSearchInput'");
    target.etSearchInput = finder.castView(view, 2131296324, "field 'etSearchInput'");
    view = finder.findRequiredView(source, 2131296419, "field 'rlTopSearchContent'");
    target.rlTopSearchContent = finder.castView(view, 2131296419, "field 'rlTopSearchContent'");
    view = finder.findRequiredView(source, 2131296385, "field 'llUse'");
    target.llUse = finder.castView(view, 2131296385, "field 'llUse'");
    view = finder.findRequiredView(source, 2131296420, "field 'rootview'");
    target.rootview = finder.castView(view, 2131296420, "field 'rootview'");
    view = finder.findRequiredView(source, 2131296343, "field 'flHotkey'");
    target.flHotkey = finder.castView(view, 2131296343, "field 'flHotkey'");
  }

  @Override
  public void unbind(SearchActivity target) {
    target.recyclerview = null;
    target.tvBrowserSearch = null;
    target.tv_user_title = null;
    target.fl_history_title = null;
    target.tv_history_clear = null;
    target.etSearchInput = null;
    target.rlTopSearchContent = null;
    target.llUse = null;
    target.rootview = null;
    target.flHotkey = null;
  }
}
