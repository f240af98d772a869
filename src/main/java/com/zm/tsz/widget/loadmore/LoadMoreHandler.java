/*
 * Callback that a container calls, passing itself, to ask for the next page.
 */
package com.zm.tsz.widget.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
