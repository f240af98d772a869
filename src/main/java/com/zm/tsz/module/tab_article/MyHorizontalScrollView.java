/*
 * Holds one horizontal LinearLayout, the single child a HorizontalScrollView allows, and fills it
 * with an adapter's views. setAdapter rebuilds every item and gives each one a click handler that
 * reports its own position to the listener set at tap time.
 */
package com.zm.tsz.module.tab_article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of the adapter's views; a tap on one reports its position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    private final LinearLayout container;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapter(MSHeaderAdapter adapter) {
        // Old items are removed first, so a second setAdapter replaces the strip instead of
        // appending to it.
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each lambda keeps its own copy of the position. Passing null as convertView makes
            // the adapter build a new view for every item.
            final int position = i;
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(v -> {
                // The listener is read when the tap happens, so a listener set after setAdapter
                // still works, and taps with no listener are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            container.addView(item);
        }
    }
}
