/*
 * Lists a mixed sequence of title strings, installed apps and contacts in a RecyclerView. String
 * entries become title rows whose text is fixed when their holder is created. Every other entry
 * becomes an item row with an icon and a name, and its click and long-click listeners depend on
 * whether the entry is a PInfo app or a contact.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.PInfo;

import java.util.ArrayList;
import java.util.List;

public class ShowAppsAdapter extends RecyclerView.Adapter {

    Context context;
    private List items = new ArrayList();

    public ShowAppsAdapter(Context context) {
        this.context = context;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList items) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // String entries are shown as the title row
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Title rows need nothing bound per position.
        if (type == 1) {
            Object object = items.get(position);
            ShowAppsAdapter$Holder vh = (ShowAppsAdapter$Holder) holder;
            if (object instanceof PInfo) {
                PInfo info = (PInfo) object;
                vh.iv_icon.setImageDrawable(info.icon);
                vh.tv_name.setText(info.appname);
                // Listeners are created anew on each bind so that a recycled row acts on its
                // current entry.
                vh.rl_root.setOnClickListener(new ShowAppClickListener(this, info));
                vh.rl_root.setOnLongClickListener(new ShowAppLongClickListener(this, info));
            } else {
                ContactsInfo info = (ContactsInfo) object;
                vh.iv_icon.setImageResource(R.drawable.ic_contact);
                vh.tv_name.setText(info.name);
                vh.rl_root.setOnClickListener(new ShowContactClickListener(this, info));
                vh.rl_root.setOnLongClickListener(new ShowContactLongClickListener(this, info));
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // With a null root, the layout's own root layout parameters are not applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout, null);
            return new ShowAppsAdapter$Holder(this, itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_main_title, null);
            return new ShowAppsAdapter$TitleHolder(this, itemView);
        }

    }

}
