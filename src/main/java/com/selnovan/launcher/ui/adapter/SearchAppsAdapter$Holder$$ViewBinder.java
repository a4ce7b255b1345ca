/*
 * Fills the icon, name text and root layout of a SearchAppsAdapter.Holder, and nulls them in
 * unbind. Each lookup uses findRequiredView and then castView, so a missing view, or a view of
 * another class, throws an exception naming the field. The root view is cast to LinearLayout, so
 * the row layout's root element must be a LinearLayout or a subclass of it.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchAppsAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<SearchAppsAdapter.Holder> {
    public void bind(final ButterKnife.Finder finder, final SearchAppsAdapter.Holder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296365, "field 'iv_icon'");
        view = finder.castView(view, 2131296365, "field 'iv_icon'");
        target.iv_icon = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        view = finder.castView(view, 2131296500, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131296417, "field 'rl_root'");
        view = finder.castView(view, 2131296417, "field 'rl_root'");
        target.rl_root = (LinearLayout) view;
    }

    /**
     * Releases the three row views bound above.
     */
    public void unbind(SearchAppsAdapter.Holder target) {
        target.iv_icon = null;
        target.tv_name = null;
        target.rl_root = null;
    }
}
