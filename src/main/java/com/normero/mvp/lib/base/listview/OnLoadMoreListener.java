/*
 * Callback that a LoadMoreHelper invokes when the list reaches its last item.
 */
package com.normero.mvp.lib.base.listview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
