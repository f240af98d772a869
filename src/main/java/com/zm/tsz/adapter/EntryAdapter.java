/*
 * List adapter over a mixed list in which ChannelGroup objects are header rows and every other
 * item is treated as ChannelData with an add/remove toggle. Rows are recycled through convertView
 * with one layout, so getView resets the toggle's visibility and text on each bind. A tap flips
 * the data object's added flag in place, redraws the list and passes the new state to the
 * ToggleListener. The listener's onRefresh is never called here.
 */
package com.zm.tsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.entry.ChannelData;
import com.zm.tsz.entry.ChannelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel groups and their app numbers; each app number can be added to or removed from the
 * user's entries with its toggle.
 */
public class EntryAdapter extends BaseAdapter {
    private final Context context;
    /**
     * setItems and addItems copy the given elements in, so later changes to the caller's list do
     * not show until it is set again.
     */
    private final List<Object> items = new ArrayList<>();
    private ToggleListener toggleListener;

    public interface ToggleListener {
        void onRefresh();

        void onToggled(boolean isAdded);
    }

    public EntryAdapter(Context context) {
        this.context = context;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setItems(ArrayList<Object> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(ArrayList<Object> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.entry_item, parent, false);
        TextView nameView = (TextView) view.findViewById(R.id.entry_item_name);
        TextView toggleView = (TextView) view.findViewById(R.id.entry_item_toggle);
        Object item = items.get(position);
        if (item instanceof ChannelGroup) {
            nameView.setText(((ChannelGroup) item).getCategoryName());
            // Hidden for headers and shown again for data rows, because a recycled view may come
            // from either kind.
            toggleView.setVisibility(View.GONE);
        } else {
            // Any item that is not a ChannelGroup must be a ChannelData, or this cast throws.
            final ChannelData data = (ChannelData) item;
            nameView.setText(data.getAppname());
            toggleView.setVisibility(View.VISIBLE);
            toggleView.setText(data.isAdded() ? "移除" : "添加");
            toggleView.setOnClickListener(v -> {
                boolean isAdded = !data.isAdded();
                data.setAdded(isAdded);
                notifyDataSetChanged();
                if (toggleListener != null) {
                    toggleListener.onToggled(isAdded);
                }
            });
        }
        return view;
    }
}
