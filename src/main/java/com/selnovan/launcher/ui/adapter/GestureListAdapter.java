package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Shows GestureInfo entries in square cells, each one fifth of the screen width less a margin. A
 * cell shows the entry's bitmap, or an add icon when the entry has none. Each bind creates fresh
 * GestureClickListener and GestureLongClickListener objects holding the adapter and the entry.
 * saveGesture copies an entry into a GestureBean, hands it to GestureManager.openSelectApp and
 * reports an event named by GestureManager.isCustomGesture.
 */
public class GestureListAdapter extends RecyclerView.Adapter<GestureListAdapter.Holder> {
    private List items = new ArrayList();

    int itemSize;


    Context context;


    public GestureListAdapter(Context context) {
        this.context = context;
        // Example: a screen width of 1080 and a margin of 30 give (1080 - 30) / 5 = 210 pixels.
        // The width is read only here, so later changes to LauncherConfig.screenWidth do not
        // resize existing cells.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.gesture_list_margin);
        // Five cells across the screen width
        itemSize = (LauncherConfig.screenWidth - margin) / 5;
    }

    /**
     * Copies name, packages and contacts into a new bean, so the GestureInfo object itself is not
     * passed on.
     */
    void saveGesture(GestureInfo gesture) {
        GestureBean bean = new GestureBean();
        bean.setName(gesture.getName());
        bean.setPkgs(gesture.getPkgs());
        bean.setContacts(gesture.getContacts());
        GestureManager.getInstance().openSelectApp(context, bean);
        LauncherUtils.reportEvent(GestureManager.isCustomGesture ? "gesture_app_edit" : "gesture_app_edit_default");
    }

    /**
     * Casts without checking, so a non-GestureInfo element or an out-of-range position throws.
     */
    public GestureInfo getItem(int position) {
        return (GestureInfo) items.get(position);
    }

    /**
     * Returns the internal list itself, not a copy; changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List getItems() {
        return items;
    }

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
    public void onBindViewHolder(GestureListAdapter.Holder holder, int position) {
        final GestureInfo gesture = (GestureInfo) items.get(position);
        LauncherUtils.setViewSize(holder.fl_root, itemSize, itemSize);

        // Entries with no bitmap show the add icon.
        if (gesture.getBitmap() != null) {
            holder.iv_gesture.setImageBitmap(gesture.getBitmap());
        } else {
            holder.iv_gesture.setImageResource(R.mipmap.ic_add);
        }

        // New listeners on every bind keep a recycled row tied to the entry it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new GestureClickListener(this, gesture));
        holder.itemView.setOnLongClickListener(new GestureLongClickListener(this, gesture, holder));

    }

    @Override
    public GestureListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; onBindViewHolder supplies the cell size through setViewSize.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gesturelist, null);
        GestureListAdapter.Holder holder = new GestureListAdapter.Holder(this, view);
        return holder;
    }


    static class Holder extends RecyclerView.ViewHolder {
        final GestureListAdapter adapter;
        @Bind(R.id.iv_gesture)
        ImageView iv_gesture;
        @Bind(R.id.fl_root)
        FrameLayout fl_root;

        public Holder(GestureListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

}
