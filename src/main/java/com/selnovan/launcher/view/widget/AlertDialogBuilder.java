/*
 * Each override forwards to AlertDialog.Builder and returns this with the narrower type, so calls
 * such as setTitle(...).setMessage(...) keep the AlertDialogBuilder type through the chain. Only
 * the title, message, positive and negative button and dismiss listener setters are covered; any
 * other Builder setter still returns the base type, and the chain loses the subclass type after
 * it.
 */
package com.selnovan.launcher.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * AlertDialog.Builder whose setters return this type, so a chain can be kept in a variable of it.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        // The value super returns is dropped, since Builder setters return the same builder.
        super.setTitle(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Like the other settings, this applies to the dialog that create() builds later.
     */
    @Override
    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }
}
