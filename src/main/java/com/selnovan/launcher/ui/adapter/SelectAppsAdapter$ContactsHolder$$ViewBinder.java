/*
 * Fills the selection mark and name text of a SelectAppsAdapter.ContactsHolder, and nulls both in
 * unbind. Both go through findRequiredView and castView, so the contact row layout must contain an
 * ImageView and a TextView with these ids or binding throws an exception naming the field.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAppsAdapter$ContactsHolder$$ViewBinder implements ButterKnife.ViewBinder<SelectAppsAdapter.ContactsHolder> {
    public void bind(final ButterKnife.Finder finder, final SelectAppsAdapter.ContactsHolder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296368, "field 'iv_selected'");
        view = finder.castView(view, 2131296368, "field 'iv_selected'");
        target.iv_selected = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        view = finder.castView(view, 2131296500, "field 'tv_name'");
        target.tv_name = (TextView) view;
    }

    /**
     * Drops both references taken in bind.
     */
    public void unbind(SelectAppsAdapter.ContactsHolder target) {
        target.iv_selected = null;
        target.tv_name = null;
    }
}
