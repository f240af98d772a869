/*
 * Wraps its first child ListView and listens to its scrolling. When the last row becomes visible
 * and loading is allowed, it marks itself loading, tells the footer, and asks the handler for the
 * next page. The caller must answer with loadMoreFinish, which clears loading, stores hasMore and
 * updates the footer. Until that answer arrives, no further page is requested.
 */
package com.zm.tsz.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Holds a ListView and asks for its next page when it is scrolled to the last row.
 */
public class LoadMoreListViewContainer extends FrameLayout implements LoadMoreContainer, AbsListView.OnScrollListener {
    private ListView listView;
    private CustomLoadMoreFooterView uiHandler;
    private LoadMoreHandler loadMoreHandler;
    private boolean autoLoadMore = true;
    /**
     * Starts true so that the first scroll to the end asks for a page. A loadMoreFinish with false
     * stops paging until a later call passes true.
     */
    private boolean hasMore = true;
    /**
     * Prevents a second request while one page is still on its way, since onScroll fires many
     * times during a single scroll.
     */
    private boolean loading;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must have a ListView as its first child, or this cast throws
        // ClassCastException.
        listView = (ListView) getChildAt(0);
        listView.setOnScrollListener(this);
    }

    @Override
    public void setLoadMoreView(View view) {
        // Only works after onFinishInflate, because listView is null before that. A footer added
        // here counts in the list's totalItemCount.
        listView.addFooterView(view);
    }

    @Override
    public void setLoadMoreUIHandler(CustomLoadMoreFooterView handler) {
        uiHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (uiHandler != null) {
            uiHandler.onLoadFinish(emptyResult, hasMore);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list (total 0) never triggers loading, so the first page has to be requested
        // from elsewhere.
        if (autoLoadMore && hasMore && !loading && loadMoreHandler != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            if (uiHandler != null) {
                uiHandler.onLoading();
            }
            loadMoreHandler.onLoadMore(this);
        }
    }
}
