package com.zm.tsz.widget.loadmore;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * The last row of a paged list: says that the next page is loading, or that there is no more.
 */
public class CustomLoadMoreFooterView extends AppCompatTextView {

    public CustomLoadMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels; at density 2.0 that is 24 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    void onLoading() {
        setVisibility(VISIBLE);
        setText("正在加载...");
    }

    void onLoadFinish(boolean emptyResult, boolean hasMore) {
        // The end text shows only when a page that was not empty arrived and no more follow. An
        // empty result or more pages hide the footer.
        setVisibility(hasMore || emptyResult ? GONE : VISIBLE);
        setText("已经到底");
    }
}
