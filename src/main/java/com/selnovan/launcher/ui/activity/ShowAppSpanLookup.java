/*
 * Span lookup for the app grid: items whose adapter view type is 0 take four spans, every other
 * item takes one.
 */
package com.selnovan.launcher.ui.activity;

import android.support.v7.widget.GridLayoutManager;

class ShowAppSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final ShowAppActivity activity;

    ShowAppSpanLookup(ShowAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.getItemViewType(position) == 0 ? 4 : 1;
    }
}
