/*
 * Fills the root layout, icon, name and selection views of a SelectAppsAdapter.Holder, and nulls
 * all four in unbind. The first three go through findRequiredView and castView, so a missing view
 * or a wrong type throws an exception naming the field. The root must be a LinearLayout.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAppsAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<SelectAppsAdapter.Holder> {
    public void bind(final ButterKnife.Finder finder, final SelectAppsAdapter.Holder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296417, "field 'rl_root'");
        view = finder.castView(view, 2131296417, "field 'rl_root'");
        target.rl_root = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, 2131296365, "field 'iv_icon'");
        view = finder.castView(view, 2131296365, "field 'iv_icon'");
        target.iv_icon = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        view = finder.castView(view, 2131296500, "field 'tv_name'");
        target.tv_name = (TextView) view;
        // cb_select is declared as a plain View, so no castView step is needed; the view must
        // still be present.
        target.cb_select = (View) finder.findRequiredView(source, 2131296296, "field 'cb_select'");
    }

    public void unbind(SelectAppsAdapter.Holder target) {
        target.rl_root = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.cb_select = null;
    }
}
