package com.zm.tsz.widget.loadmore;

import android.view.View;

/**
 * A list that asks its handler for the next page when it is scrolled to its end.
 */
public interface LoadMoreContainer {
    void setLoadMoreView(View view);

    /**
     * This footer is told when a page starts loading and when it finishes.
     */
    void setLoadMoreUIHandler(CustomLoadMoreFooterView handler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * With this false, scrolling to the end asks for nothing.
     */
    void setAutoLoadMore(boolean autoLoadMore);

    /**
     * The page asked for has arrived; hasMore says whether another one may follow.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
