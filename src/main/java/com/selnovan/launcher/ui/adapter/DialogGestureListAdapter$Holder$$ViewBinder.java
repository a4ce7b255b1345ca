/*
 * Fills the two view fields of a DialogGestureListAdapter.Holder from its row view, and clears
 * them again. ButterKnife.bind in the Holder constructor finds this class by name and calls bind.
 * Each view goes through findRequiredView and then castView, so a row layout that lacks either
 * view, or holds it as another type, fails with an exception naming the field.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class DialogGestureListAdapter$Holder$$ViewBinder implements ButterKnife.ViewBinder<DialogGestureListAdapter.Holder> {
    public void bind(final ButterKnife.Finder finder, final DialogGestureListAdapter.Holder target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296363, "field 'iv_gesture'");
        view = finder.castView(view, 2131296363, "field 'iv_gesture'");
        target.iv_gesture = (ImageView) view;
        view = (View) finder.findRequiredView(source, 2131296344, "field 'fl_root'");
        view = finder.castView(view, 2131296344, "field 'fl_root'");
        target.fl_root = (FrameLayout) view;
    }

    /**
     * Drops both view references, so the holder no longer reaches its row views.
     */
    public void unbind(DialogGestureListAdapter.Holder target) {
        target.iv_gesture = null;
        target.fl_root = null;
    }
}
