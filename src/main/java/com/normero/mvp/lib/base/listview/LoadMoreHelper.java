/*
 * Scroll listener that gates next-page requests through one flag. onScrolled raises the flag and
 * calls the listener when the checker reports the last item as visible. The owner clears the flag
 * with setLoadingMore(false) once its load has ended.
 */
package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled to its last item; no new request is asked for
 * until the running one is marked finished.
 */
public class LoadMoreHelper extends RecyclerView.OnScrollListener {
    private OnLoadMoreListener onLoadMoreListener;
    private ItemVisibilityChecker itemVisibilityChecker;
    private boolean loadingMore;

    public interface ItemVisibilityChecker {
        boolean isFirstItemVisible(RecyclerView recyclerView);

        boolean isLastItemVisible(RecyclerView recyclerView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setItemVisibilityChecker(ItemVisibilityChecker itemVisibilityChecker) {
        this.itemVisibilityChecker = itemVisibilityChecker;
    }

    public void attach(RecyclerView recyclerView) {
        // Removing first makes attach idempotent, so repeated calls never register this listener
        // twice or fire onLoadMore twice for one scroll.
        recyclerView.removeOnScrollListener(this);
        recyclerView.addOnScrollListener(this);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Without a listener or a visibility checker the helper stays idle; isFirstItemVisible is
        // never consulted here.
        if (!loadingMore && onLoadMoreListener != null && itemVisibilityChecker != null
                && itemVisibilityChecker.isLastItemVisible(recyclerView)) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
