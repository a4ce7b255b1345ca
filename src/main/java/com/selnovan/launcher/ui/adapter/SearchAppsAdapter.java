/*
 * Shows mixed search results, apps as PInfo and everything else as contacts, using two row
 * layouts. getItemViewType returns 1 for PInfo and 2 otherwise. onCreateViewHolder picks the
 * layout by that value, and onBindViewHolder casts both the holder and the item to match. App rows
 * open through SearchAppClickListener. Contact rows show the name and number with colored
 * brackets, and send call and SMS taps to their own listener classes. The ResultListener passed in
 * is only kept in a field here.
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
import com.selnovan.launcher.listener.ResultListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SearchAppsAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    Context context;
    ResultListener listener;

    public SearchAppsAdapter(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the raw element; getItemViewType relies on it to tell apps from contacts.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the elements in, so the caller's list can change afterwards without affecting the
     * rows until the next setItems.
     */
    public void setItems(ArrayList items) {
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
            SearchAppsAdapter.Holder vhItem = (SearchAppsAdapter.Holder) holder;
            vhItem.iv_icon.setImageDrawable(info.icon);
            vhItem.tv_name.setText(info.appname);
            // A new listener on each bind keeps a recycled row tied to its current app.
            vhItem.itemView.setOnClickListener(new SearchAppClickListener(this, info));
        } else {
            final ContactsInfo info = (ContactsInfo) object;
            ContactsHolder vhItem = (ContactsHolder) holder;
            // The name and number are HTML-escaped before the markup is added, so characters such
            // as < or & show as text. Example: name A&B and number 123 become A&amp;B, then a
            // colored 「, 123 and a colored 」; Html.fromHtml shows this as A&B「123」. String.valueOf
            // turns a null name or number into the text null.
            String contactsStr = TextUtils.htmlEncode(String.valueOf(info.name)) + "<font color= '#FB2264'>「</font>"
                    + TextUtils.htmlEncode(String.valueOf(info.number)) + "<font color= '#FB2264'>」</font>";
            vhItem.tv_name.setText(Html.fromHtml(contactsStr));
            // Call and SMS each get their own listener holding the same contact.
            vhItem.iv_call.setOnClickListener(new SearchContactCallListener(this, info));
            vhItem.iv_sms.setOnClickListener(new SearchContactSmsListener(this, info));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same values as getItemViewType; any value other than 1 gets the contact layout.
        if (viewType == 1) {
            // Inflated with no parent, so the root's layout parameters from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_searchapp, null);
            SearchAppsAdapter.Holder holder = new SearchAppsAdapter.Holder(this, view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_searchcontacts, null);
            ContactsHolder holder = new ContactsHolder(this, view);
            return holder;
        }
    }


    static class Holder extends RecyclerView.ViewHolder {
        final SearchAppsAdapter adapter;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.rl_root)
        LinearLayout rl_root;

        public Holder(SearchAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Contact row: name text plus separate call and SMS buttons, whose listeners are set in
     * onBindViewHolder.
     */
    static class ContactsHolder extends RecyclerView.ViewHolder {
        final SearchAppsAdapter adapter;
        @Bind(R.id.iv_sms)
        ImageView iv_sms;
        @Bind(R.id.iv_call)
        ImageView iv_call;
        @Bind(R.id.tv_name)
        TextView tv_name;


        public ContactsHolder(SearchAppsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

}
