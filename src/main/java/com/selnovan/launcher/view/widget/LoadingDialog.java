/*
 * Builds a Dialog whose only content is an indeterminate ProgressBar in the transparent_dialog
 * style; instances come only from create(), since the constructor is private.
 */
package com.selnovan.launcher.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.selnovan.launcher.R;

/**
 * A dialog that shows only an indeterminate progress wheel.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.transparent_dialog);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
