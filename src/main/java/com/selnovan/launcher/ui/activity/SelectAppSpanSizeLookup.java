/*
 * Tells the grid how many spans each item takes, based on its adapter view type.
 */
package com.selnovan.launcher.ui.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * 按条目类型计算网格跨度
 */
class SelectAppSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SelectAppActivity selectActivity;

    SelectAppSpanSizeLookup(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // Type 1 takes one span and every other type takes four, so four type-1 items fit in the
        // width of one other item.
        if(selectActivity.appsAdapter.getItemViewType(position) == 1) {
            return 1;
        }else{
            return 4;
        }
    }
}
