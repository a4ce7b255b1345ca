/*
 * Orders contacts so that selected ones come first; the order depends only on isSelected.
 */
package com.selnovan.launcher.ui.activity;

import com.selnovan.launcher.bean.ContactsInfo;

import java.util.Comparator;

/**
 * Contacts选中排序comparator
 */
class ContactsSelectedComparator implements Comparator {

    final SelectAppActivity selectActivity;

    ContactsSelectedComparator(SelectAppActivity selectActivity){
        this.selectActivity = selectActivity;
    }

    public int compareContacts(ContactsInfo p1, ContactsInfo p2) {
        // A selected item before an unselected one gives -1, equal flags give 0, and anything else
        // gives 1. For example (unselected, selected) gives 1, and with a stable sort each group
        // keeps its earlier order.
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
        return compareContacts((ContactsInfo)p1,(ContactsInfo)p2);
    }
}
