/*
 * Lays out a vertical column anchored bottom-end. setMenu inflates a menu resource into hidden
 * Buttons placed above the FloatingActionButton found among the inflated children. Tapping that
 * button toggles the options, and tapping an option closes them and forwards the Button to the
 * listener given to setOnClickListener. The open flag and the options list are the state that
 * open(), onClick and applyTint share.
 */
package com.selnovan.launcher.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.selnovan.launcher.util.ConvertUtil;

import java.util.ArrayList;

/**
 * The home screen's floating action menu: one option button per item of a menu resource (the
 * button's id is the item's id), shown and hidden by the FloatingActionButton it holds.
 */
public class MyFabOptions extends LinearLayout implements View.OnClickListener {
    private final ArrayList<Button> options = new ArrayList<>();
    private FloatingActionButton mainButton;
    private OnClickListener listener;
    /**
     * Mirrors whether the options are shown; only open() changes it.
     */
    private boolean open = false;

    public MyFabOptions(Context context) {
        super(context);
    }

    public MyFabOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        // Scans every child, so if several FloatingActionButtons are present the last one found
        // becomes mainButton.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FloatingActionButton) {
                mainButton = (FloatingActionButton) getChildAt(i);
                mainButton.setOnClickListener(this);
            }
        }
    }

    /**
     * Builds the option buttons above the main button, closed.
     */
    public void setMenu(int menuRes) {
        // Earlier options are removed first, so calling setMenu again replaces the buttons instead
        // of adding to them.
        for (Button option : options) {
            removeView(option);
        }
        options.clear();
        // The PopupMenu only supplies an empty Menu for the MenuInflater to fill; it is never
        // shown.
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        int margin = ConvertUtil.dipToPx(4);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button option = new Button(getContext());
            option.setId(item.getItemId());
            option.setText(item.getTitle());
            option.setOnClickListener(this);
            option.setVisibility(GONE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            // Inserting at index options.size() places each button after the options already added
            // and before the XML children, so the options stack above the main button in menu
            // order; with three items they take indices 0, 1 and 2.
            addView(option, options.size(), params);
            options.add(option);
        }
    }

    /**
     * Taps on the options reach this listener, with the menu item's id as the view's id.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }

    private void open(boolean show) {
        open = show;
        for (Button option : options) {
            option.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mainButton) {
            open(!open);
            return;
        }
        // Any view other than mainButton that reaches here is an option, so the menu closes before
        // the listener runs.
        open(false);
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void applyTint(Context context, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        for (Button option : options) {
            option.setBackgroundTintList(tint);
        }
    }
}
