/*
 * Callback that receives the chosen entry's text from ListDialog.
 */
package com.selnovan.launcher.view.widget;

/**
 * Called with the text of the item picked in a ListDialog.
 */
public interface OnItemSelectedListener {
    void onItemSelected(String item);
}
