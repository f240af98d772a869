/*
 * Grid layout manager that creates a LoadMoreHelper on first need and serves as its item
 * visibility checker. setLoadMore must be called to wire the listener and attach the helper to the
 * RecyclerView. Until a helper exists, isLoadingMore reports false.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class BaseGridLayoutManager extends GridLayoutManager implements LoadMoreHelper.ItemVisibilityChecker {

    private LoadMoreHelper loadMoreHelper;
    public void setLoadMore(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        ensureLoadMoreHelper();
        loadMoreHelper.setOnLoadMoreListener(loadMoreListener);
        loadMoreHelper.setItemVisibilityChecker(this);
        loadMoreHelper.attach(recyclerView);
    }

    public BaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public BaseGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public boolean isLoadingMore() {
        return loadMoreHelper != null && loadMoreHelper.isLoadingMore();
    }

    public LoadMoreHelper getLoadMoreHelper(){
        ensureLoadMoreHelper();
        return loadMoreHelper;
    }

    private void ensureLoadMoreHelper() {
        if (loadMoreHelper == null) {
            loadMoreHelper = new LoadMoreHelper();
        }
    }

    @Override
    public boolean isFirstItemVisible(RecyclerView recyclerView) {
        // Counts a partly visible first item as visible.
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isLastItemVisible(RecyclerView recyclerView) {
        // Requires the last item to be fully visible. With an empty adapter both sides are -1 (no
        // visible position, and 0 - 1), so this returns true.
        return this.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }
}
