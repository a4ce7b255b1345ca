/*
 * Wraps an AlertDialog list: the setters store the items and listeners on this object, and
 * create() reads them when it builds the dialog, so setters called after create() don't reach a
 * dialog already built. A tap dismisses the dialog first, then hands the tapped text to the
 * OnItemSelectedListener.
 */
package com.selnovan.launcher.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A plain list of texts; a tap passes the item's text to the listener and dismisses.
 */
public class ListDialog {
    private final Context context;
    /**
     * Starts as an empty array, so create() without setItems shows an empty list instead of
     * passing null to the builder.
     */
    private String[] items = new String[0];
    private OnItemSelectedListener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public ListDialog(Context context) {
        this.context = context;
    }

    public ListDialog setItems(String... items) {
        this.items = items;
        return this;
    }

    public ListDialog setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ListDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public Dialog create() {
        return new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index which points into the same items array given to the builder;
                        // with no listener set, a tap only dismisses.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemSelected(items[which]);
                        }
                    }
                })
                .setOnDismissListener(dismissListener)
                .create();
    }
}
