/*
 * Fills the two view fields of a GestureListAdapter.Holder and clears them in unbind. Each view id
 * is looked up with findRequiredView and then type-checked with castView, so a row layout that
 * lacks either view, or holds a view of another type, throws with the field's name in the message.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class GestureListAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<GestureListAdapter.Holder> {
    public void bind(final ButterKnife.Finder finder, final GestureListAdapter.Holder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296363, "field 'iv_gesture'");
        view = finder.castView(view, 2131296363, "field 'iv_gesture'");
        target.iv_gesture = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296344, "field 'fl_root'");
        view = finder.castView(view, 2131296344, "field 'fl_root'");
        target.fl_root = (FrameLayout) view;
    }

    public void unbind(GestureListAdapter.Holder target) {
        target.iv_gesture = null;
        target.fl_root = null;
    }
}
