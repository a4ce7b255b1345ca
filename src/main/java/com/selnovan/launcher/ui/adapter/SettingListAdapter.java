/*
 * Shows a settings list of SettingBean items, using each bean's SettingLayoutStyle value as the
 * view type. Blank and Divider rows are plain coloured views made in code, while Normal rows
 * inflate a layout and get text, icons and colours on each bind. Every row view uses this adapter
 * as its click listener, and onClick reads the position stored in the view's tag to report the row
 * to the registered OnItemClickListener.
 */
package com.selnovan.launcher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.SettingInfo.SettingBean;
import com.selnovan.launcher.bean.SettingInfo.SettingLayoutStyle;

import java.util.ArrayList;
import java.util.List;

public class SettingListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Blank row height in pixels, read once from the dimension resource.
     */
    private int blankHeight;
    private List items = new ArrayList();
    private OnItemClickListener itemClickListener = null;

    public SettingListAdapter(Context context) {
        this.context = context;
        this.blankHeight = context.getResources().getDimensionPixelSize(R.dimen.setting_list_blank);
    }

    /**
     * Builds a full-width view of the given pixel height and colour, shared by Blank and Divider
     * rows.
     */
    private View createSpacerView(int height, int color) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) );
        view.setBackgroundColor(color);
        return view;
    }

    public SettingBean getItem(int position) {
        return (SettingBean) items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setItems(List items) {
        // The caller's list itself is stored rather than copied, so changes to it reach this
        // adapter directly.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSettingLayoutStyle().getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingBean item = getItem(position);
        if (item.getSettingLayoutStyle() == SettingLayoutStyle.Normal) {
            NormalHolder vh = (NormalHolder) holder;
            // A null title or tip becomes an empty string before the HTML parse.
            vh.titleView.setText(Html.fromHtml(item.getTitle()==null ? "" : item.getTitle()));
            vh.tipsView.setText(Html.fromHtml(item.getTips()==null ? "" : item.getTips()));
            if(item.getRightRes() != 0) {
                vh.rightIcon.setVisibility(View.VISIBLE);
                vh.rightIcon.setImageResource(item.getRightRes());
            } else {
                // INVISIBLE keeps the icon's space, so the row layout stays the same whether or
                // not a right icon is shown.
                vh.rightIcon.setVisibility(View.INVISIBLE);
            }
            if (item.getLeftRes() != 0) {
                vh.leftIcon.setImageResource(item.getLeftRes());
            } else {
                // Without this, a recycled holder would keep the previous row's left icon.
                vh.leftIcon.setImageDrawable(null);
            }
            // A colour of 0 means unset and falls back to the default, so fully transparent black
            // cannot be chosen; for example getTitleColor() of 0 gives 0xFF444444.
            vh.titleView.setTextColor(item.getTitleColor()!=0 ? item.getTitleColor() : 0xFF444444);
            vh.tipsView.setTextColor(item.getTitleTipsColor()!=0 ? item.getTitleTipsColor() : 0xFF999999);
        }
        // The tag is refreshed on every bind because holders are reused at new positions, and
        // onClick depends on it.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        if(viewType == SettingLayoutStyle.Blank.getValue()) {
            // Blank rows use a slightly translucent grey; dividers use the same grey, opaque and 1
            // pixel high.
            view = createSpacerView(blankHeight, 0xefebebeb);
            vh = new BlankHolder(this, view);
        } else if(viewType == SettingLayoutStyle.Divider.getValue()){
            view = createSpacerView(1, 0xffebebeb);
            vh = new DividerHolder(this, view);
        } else if(viewType == SettingLayoutStyle.Normal.getValue()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_setting, parent, false);
            vh = new NormalHolder(this, view);
        }
        view.setOnClickListener(this);
        return vh;
    }
}
