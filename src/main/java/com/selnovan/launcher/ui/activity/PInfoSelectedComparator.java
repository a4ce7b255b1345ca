/*
 * Sorts PInfo items so that selected ones come first.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.bean.PInfo;

import java.util.Comparator;

/**
 * PInfo选中排序comparator
 */
class PInfoSelectedComparator implements Comparator {

    final SelectAppActivity selectActivity;

    PInfoSelectedComparator(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    public int comparePinfo(PInfo p1, PInfo p2) {
        // If either side is null the result is 1, so p1 sorts after p2 whichever one is null.
        if (p1 == null || p2 == null) {
            return 1;
        }

        // For example, (selected, unselected) gives -1, (unselected, selected) gives 1, and equal
        // flags give 0.
        if (p1.isSelected && !p2.isSelected) {
            return -1;
        } else if (p1.isSelected == p2.isSelected) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public int compare(Object p1, Object p2) {
        return comparePinfo((PInfo)p1,(PInfo)p2);
    }
}
