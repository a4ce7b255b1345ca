/*
 * Shows gesture bitmaps as equal square cells that together fill a given height, and tracks one
 * selected cell. setItems copies the bitmaps in. Every row created by onCreateViewHolder reports
 * clicks to this adapter's onClick. onBindViewHolder sizes each cell, gives it the selected or
 * normal background and stores its position as the view tag. onClick reads that tag back to move
 * the selection, tells the listener and redraws every row.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class DialogGestureListAdapter extends RecyclerView.Adapter<DialogGestureListAdapter.Holder> implements View.OnClickListener {

    private Context context;
    /**
     * Holds Bitmap elements; onBindViewHolder casts each one to Bitmap.
     */
    private List items = new ArrayList();
    private OnItemActionListener listener = null;
    int itemSize;
    /**
     * Position drawn with the selected background. It starts at the first cell, changes only in
     * onClick and is not reset by setItems.
     */
    int selectedPosition = 0;

    public DialogGestureListAdapter(Context context, int recyclerViewHeight, int gestureSize) {
        this.context = context;
        // Example: a height of 1000, a margin of 20 and 4 gestures give (1000 - 20*5) / 4 = 225
        // pixels per cell. The division truncates, and a gestureSize of zero divides by zero.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_gesture_margin);
        // Equal cells with a margin before, between and after them
        itemSize = (recyclerViewHeight - margin * (gestureSize+1)) / gestureSize;
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list only
     * show after another setItems.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DialogGestureListAdapter.Holder holder, int position) {
        LauncherUtils.setViewSize(holder.fl_root, itemSize, itemSize);
        Bitmap bitmap = (Bitmap) items.get(position);
        holder.iv_gesture.setImageBitmap(bitmap);
        if (selectedPosition == position) {
            holder.fl_root.setBackgroundResource(R.drawable.bg_gesture_selected);
        } else {
            holder.fl_root.setBackgroundResource(R.drawable.bg_gesture_normal);
        }
        // The tag is the only link from a clicked row back to its position; onClick unboxes it as
        // an int.
        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored entirely, and the selection does not move either.
        if (listener != null) {
            selectedPosition = (int) view.getTag();
            listener.onItemAction(view, (Integer) view.getTag());
            // Rebinds every row, so the old cell goes back to the normal background and the new
            // one gets the selected one.
            notifyDataSetChanged();
        }
    }

    @Override
    public DialogGestureListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout parameters are not applied. Cell size
        // comes from the setViewSize call in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gesturelist, null);
        // This one adapter handles clicks for all rows and tells them apart by the position tag.
        view.setOnClickListener(this);
        DialogGestureListAdapter.Holder holder = new DialogGestureListAdapter.Holder(this, view);
        return holder;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final DialogGestureListAdapter adapter;
        @Bind(R.id.iv_gesture)
        ImageView iv_gesture;
        @Bind(R.id.fl_root)
        FrameLayout fl_root;


        public Holder(DialogGestureListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
