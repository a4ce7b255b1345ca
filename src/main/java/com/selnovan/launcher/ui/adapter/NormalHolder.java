/*
 * Holds the views of a Normal settings row, looked up once by id when the holder is created, so
 * SettingListAdapter.onBindViewHolder can fill the title, tips and both icons on each bind without
 * repeating the lookups.
 */
package com.selnovan.launcher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnovan.launcher.R;

public class NormalHolder extends RecyclerView.ViewHolder {

	final SettingListAdapter adapter;

    public TextView titleView;
    public TextView tipsView;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public NormalHolder(SettingListAdapter adapt, View itemView) {
        super(itemView);
    	this.adapter = adapt;
        titleView = (TextView) itemView.findViewById(R.id.title);
        tipsView = (TextView) itemView.findViewById(R.id.title_tips);
        leftIcon = (ImageView) itemView.findViewById(R.id.left_icon);
        rightIcon = (ImageView) itemView.findViewById(R.id.right_icon);
    }

}
