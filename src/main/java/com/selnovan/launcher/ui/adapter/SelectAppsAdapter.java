/*
 * Shows apps and contacts as selectable rows. PInfo items use the app layout and all other items
 * use the contact layout, chosen by a view type of 1 or 2. Each bind redraws selection from the
 * item's isSelected flag: app rows scale and show or hide cb_select, and contact rows show or hide
 * iv_selected. Taps go to SelectAppClickListener or SelectContactClickListener, built on each bind
 * with the adapter, the item and the holder. Contact rows also get vertical padding that is three
 * times larger at the ends of the list.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.PInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SelectAppsAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();


    Context context;
    int smallPadding;
    int largePadding;


    /**
     * Example: a select_item_padding of 8 pixels gives smallPadding 8 and largePadding 24.
     */
    public SelectAppsAdapter(Context context) {
        this.context = context;
        smallPadding = context.getResources().getDimensionPixelSize(R.dimen.select_item_padding);
        largePadding = smallPadding * 3;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Copies the elements and always notifies the whole data set, so every row is rebound. This
     * also rebinds the previous last row, so it loses its larger bottom padding.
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
    public int getItemViewType(int position) {
        // Any element that is not a PInfo, null included, counts as a contact.
        Object object = getItem(position);
        if (object instanceof PInfo) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object object = items.get(position);
        if (getItemViewType(position) == 1) {
            final PInfo info = (PInfo) object;
            final SelectAppsAdapter.Holder vhItem = (SelectAppsAdapter.Holder) holder;
            vhItem.iv_icon.setImageDrawable(info.icon);
            vhItem.tv_name.setText(info.appname);

            // Scale and visibility are set on every bind, so a recycled row never keeps the state
            // of the item it showed before. Hidden uses INVISIBLE, so the mark keeps its space and
            // the row does not shift.
            if (info.isSelected) {
                vhItem.cb_select.setScaleX(1);
                vhItem.cb_select.setScaleY(1);
                vhItem.cb_select.setVisibility(View.VISIBLE);
            } else {
                vhItem.cb_select.setScaleX(0);
                vhItem.cb_select.setScaleY(0);
                vhItem.cb_select.setVisibility(View.INVISIBLE);
            }
            // The app tap listener sits on rl_root rather than itemView, and also receives the
            // holder.
            vhItem.rl_root.setOnClickListener(new SelectAppClickListener(this, info, vhItem));
        } else {
            ContactsInfo info = (ContactsInfo) object;
            ContactsHolder vhItem = (ContactsHolder) holder;
            String contactsStr = TextUtils.htmlEncode(String.valueOf(info.name)) + "<font color= '#FB2264'>「</font>"
                    + TextUtils.htmlEncode(String.valueOf(info.number)) + "<font color= '#FB2264'>」</font>";
            vhItem.tv_name.setText(Html.fromHtml(contactsStr));
            // Only visibility changes here; the contact mark is never scaled.
            if (info.isSelected) {
                vhItem.iv_selected.setVisibility(View.VISIBLE);
            } else {
                vhItem.iv_selected.setVisibility(View.INVISIBLE);
            }
            // Larger padding at the bottom of the last item and the top of the first one
            if (position == getItemCount()-1)
                vhItem.itemView.setPadding(0,smallPadding,0,largePadding);
            else if (position == 0)
                vhItem.itemView.setPadding(0,largePadding,0,smallPadding);
            else
                vhItem.itemView.setPadding(0,smallPadding,0,smallPadding);
            // Padding was chosen above by position. With a small padding of 8, the first row gets
            // 24 on top and 8 below, the last row 8 and 24, and the others 8 and 8. A one-item
            // list takes the last-item branch first, so its larger padding is only at the bottom.
            // The tap listener is placed on the whole row.
            vhItem.itemView.setOnClickListener(new SelectContactClickListener(this, info, vhItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must match the values from getItemViewType; any value other than 1 gets the contact
        // layout.
        if (viewType == 1) {
            // Inflated with no parent, so the XML root's layout parameters are dropped.
            View view = LayoutInflater.from(context).inflate(R.layout.item_selectapp, null);
            SelectAppsAdapter.Holder holder = new SelectAppsAdapter.Holder(this, view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selectcontacts, null);
            ContactsHolder holder = new ContactsHolder(this, view);
            return holder;
        }
    }


    /**
     * App row. cb_select is any View, shown or hidden through scale and visibility.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SelectAppsAdapter adapter;
        @Bind(R.id.rl_root)
        LinearLayout rl_root;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.cb_select)
        View cb_select;

        public Holder(SelectAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Contact row: name text with a selection mark that is shown or hidden from isSelected on each
     * bind.
     */
    static class ContactsHolder extends RecyclerView.ViewHolder {
        final SelectAppsAdapter adapter;
        @Bind(R.id.iv_selected)
        ImageView iv_selected;
        @Bind(R.id.tv_name)
        TextView tv_name;


        public ContactsHolder(SelectAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }


}
