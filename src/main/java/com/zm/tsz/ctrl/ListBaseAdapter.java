/*
 * Keeps its own list of rows, which setItems replaces and addItems extends, and each change tells
 * the list view to redraw.
 */
package com.zm.tsz.ctrl;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the rows.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        // It clears first and then reuses addItems, so a null list leaves the adapter empty and
        // still notifies the view.
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }
}
