/*
 * Renders ChannelData entries in a RecyclerView, each item one fifth of the screen wide. The item
 * at the selected position gets the selected icon and the tab_select text color. Every other item
 * gets the black icon and the tab_normal color. setChannels and setSelectedPosition both rebind
 * every item. Clicks go out through OnItemClickListener with the item's position, and the listener
 * decides whether to move the selection.
 */
package com.zm.tsz;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.tsz.ctrl.ImageUtils;
import com.zm.tsz.entry.ChannelData;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    ArrayList<ChannelData> channels;
    Context context;
    OnItemClickListener itemClickListener;
    /**
     * Index into channels of the highlighted item; -1 means none. It starts at 0, so before any
     * call the first item is drawn as selected.
     */
    int selectedPosition;
    int itemWidth;

    /**
     * Needs an Activity rather than a plain Context because the item width comes from its window's
     * display; for example, a 1080-pixel-wide display gives 216 pixels per item.
     */
    public AppListAdapter(Activity context) {
        this.context = context;
        // 每个条目占屏幕宽度的五分之一
        itemWidth = context.getWindowManager().getDefaultDisplay().getWidth() / 5;
    }

    public void setChannels(ArrayList<ChannelData> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first call when none was set, and returns the adapter's own list,
     * so items added to it are what the adapter shows after the next notify.
     */
    public ArrayList<ChannelData> getChannels() {
        if (channels == null) {
            channels = new ArrayList<ChannelData>();
        }
        return channels;
    }

    public ChannelData getSelectedChannel() {
        // Returns null only for -1; any other value is looked up directly, so it must be a valid
        // index into channels.
        return selectedPosition == -1 ? null : channels.get(selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.applist_item, parent,
                false);
        return new ViewHolder(layout);
    }

    public void bindViewHolder(ViewHolder viewHolder, final int position) {
        ChannelData data = channels.get(position);
        viewHolder.nameView.setText(data.getAppname());
        // Type 1 channels use bundled drawable resources; other types load icon URLs through
        // ImageUtils with a transparent placeholder.
        if (data.getType() == 1) {
            int iconRes = selectedPosition == position ? data.getResIcon()
                    : data.getResIconBlack();
            viewHolder.logoView.setImageResource(iconRes);
        } else {
            String logoRes = selectedPosition == position ? data.getIcon() : data
                    .getIconBlack();
            ImageUtils.loadImageWithDefault(context, viewHolder.logoView, logoRes,
                    R.drawable.transparent);
        }
        viewHolder.nameView
                .setTextColor(selectedPosition == position ? context.getResources().getColor(
                        R.color.tab_select) : context.getResources().getColor(R.color.tab_normal));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.nameView
                .getLayoutParams();
        // The one-fifth width goes onto the name view's LinearLayout params on every bind.
        lp.width = itemWidth;
        viewHolder.nameView.setLayoutParams(lp);
        // A new listener is attached on each bind, capturing the position this holder was bound
        // at.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;

        public ViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.applist_item_name);
            logoView = (ImageView) v.findViewById(R.id.applist_item_logo);
        }
    }
}
