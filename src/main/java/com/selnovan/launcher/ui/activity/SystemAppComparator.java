/*
 * Comparator that sorts user apps ahead of system apps for the uninstall list.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.bean.PInfo;

import java.util.Comparator;

class SystemAppComparator implements Comparator<PInfo> {
    final UninstallLoadTask parent;

    SystemAppComparator(UninstallLoadTask loadTask) {
        parent = loadTask;
    }

    @Override
    public int compare(PInfo info1, PInfo info2) {
        int result = compareSystemFirst(info1, info2);
        return result;
    }

    public int compareSystemFirst(PInfo info1, PInfo info2) {
        // A null on either side returns -1, placing info1 first.
        if (info1 == null || info2 == null) {
            return -1;
        }
        // System against user gives 1, moving the system app later; equal flags give 0, and since
        // Collections.sort is stable, such apps keep their relative order.
        if (info1.isSystemApp && !info2.isSystemApp) {
            return 1;
        } else if (info1.isSystemApp == info2.isSystemApp) {
            return 0;
        } else {
            return -1;
        }
    }
}
