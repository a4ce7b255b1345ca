/*
 * Fills the call button, SMS button and name text of a SearchAppsAdapter.ContactsHolder, and nulls
 * them in unbind. Every field goes through findRequiredView and castView, so the contact row
 * layout must contain all three views with matching types or binding throws an exception naming
 * the field. The name view uses the same numeric id as the name view in the app row's binder.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchAppsAdapter$ContactsHolder$$ViewBinder implements ButterKnife.ViewBinder<SearchAppsAdapter.ContactsHolder> {
    public void bind(final ButterKnife.Finder finder, final SearchAppsAdapter.ContactsHolder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296361, "field 'iv_call'");
        view = finder.castView(view, 2131296361, "field 'iv_call'");
        target.iv_call = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296369, "field 'iv_sms'");
        view = finder.castView(view, 2131296369, "field 'iv_sms'");
        target.iv_sms = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296500, "field 'tv_name'");
        view = finder.castView(view, 2131296500, "field 'tv_name'");
        target.tv_name = (TextView) view;
    }

    /**
     * Clears all three references set in bind, in the same set of fields.
     */
    public void unbind(SearchAppsAdapter.ContactsHolder target) {
        target.iv_call = null;
        target.iv_sms = null;
        target.tv_name = null;
    }
}
