/*
 * Builder-style dialog for a gesture's samples. setGestures and setTitle store data, and create or
 * createWithoutTitle builds a new Dialog each call: a vertical layout with an optional title, a
 * square PathAnimView and a horizontal RecyclerView of bitmaps. The dialog registers itself as the
 * list's item listener, so tapping a row plays that sample's path, and the first sample plays as
 * soon as the dialog is built. pathView always refers to the view of the most recently built
 * dialog.
 */
package com.selnovan.launcher.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.gesture.Gesture;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.pathanimlib.PathAnimView;
import com.selnovan.launcher.R;
import com.selnovan.launcher.ui.adapter.DialogGestureListAdapter;
import com.selnovan.launcher.ui.adapter.OnItemActionListener;
import com.selnovan.launcher.util.LauncherConfig;

import java.util.ArrayList;

/**
 * Shows the samples of a gesture: a row of thumbnails, and above it the picked sample's path
 * drawn by PathAnimView.
 */
public class GestureInfoDialog implements OnItemActionListener {
    private final Context context;
    private ArrayList<Gesture> gestures = new ArrayList<>();
    private String title;
    private PathAnimView pathView;
    private int pathSize;

    public GestureInfoDialog(Context context) {
        this.context = context;
        // The square side in pixels of both the path preview and the path drawn into it.
        this.pathSize = context.getResources().getDimensionPixelSize(R.dimen.select_gesture_size);
    }

    public GestureInfoDialog setGestures(ArrayList gestures) {
        // Null becomes an empty list, so build shows an empty row and plays nothing.
        this.gestures = gestures == null ? new ArrayList<Gesture>() : gestures;
        return this;
    }

    public GestureInfoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public Dialog create() {
        return build(true);
    }

    public Dialog createWithoutTitle() {
        return build(false);
    }

    private Dialog build(boolean withTitle) {
        Dialog dialog = new Dialog(context, R.style.transparent_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundResource(R.drawable.white_bg);
        // The title shows only when it is both asked for and set, so create() without setTitle
        // looks like createWithoutTitle.
        if (withTitle && title != null) {
            TextView tv = new TextView(context);
            tv.setText(title);
            tv.setTextColor(0xff555555);
            tv.setGravity(Gravity.CENTER);
            root.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        pathView = new PathAnimView(context);
        root.addView(pathView, new LinearLayout.LayoutParams(pathSize, pathSize));
        int cell = context.getResources().getDimensionPixelSize(R.dimen.cell_gesture_size);
        ArrayList<Object> thumbnails = new ArrayList<>();
        for (Gesture gesture : gestures) {
            // Thumbnails are drawn once at build time, with a 4 px inset in the current accent
            // colour, so later accent changes don't reach them.
            thumbnails.add(gesture.toBitmap(cell, cell, 4, LauncherConfig.accentColor));
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DialogGestureListAdapter adapter = new DialogGestureListAdapter(context, cell, 1);
        adapter.setItems(thumbnails);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cell));
        dialog.setContentView(root);
        if (!gestures.isEmpty()) {
            // Plays the first sample right away; the view is null because no row was tapped.
            onItemAction(null, 0);
        }
        return dialog;
    }

    /**
     * Plays the path of the picked sample.
     */
    @Override
    public void onItemAction(View view, int position) {
        // Stops the running animation before the path is swapped.
        pathView.stop();
        // Samples the gesture into a path sized to the preview; the animation repeats every 1200
        // ms until another sample is picked.
        pathView.setSourcePath(gestures.get(position).toPath(pathSize, pathSize, 4, 100))
                .setBaseColor(Color.LTGRAY)
                .setAnimColor(LauncherConfig.accentColor)
                .setDuration(1200L)
                .setRepeat(true);
        pathView.start();
    }
}
