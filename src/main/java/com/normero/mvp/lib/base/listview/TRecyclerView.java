/*
 * Composite list view: a SwipeRefreshLayout wrapping a RecyclerView backed by a CoreAdapter, with
 * all loading done by the private load(page). Both pull-to-refresh (onRefresh) and reaching the
 * end (onLoadMore, through the layout manager's LoadMoreHelper) end in load. load subscribes to
 * the bean's page Observable, keeps only the newest subscription, and reports start, success,
 * empty or error to optional listeners. The loading flag, the refresh spinner and the helper's
 * loadingMore flag are reset together in finishLoad. setViewHolderClass must be called before any
 * load, or no request is made.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.normero.mvp.lib.base.BasePresenter;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * A pull-to-refresh list that loads its rows page by page: the item holder's bean type loads a
 * page with getPageAt(page, param), and the next page is asked for when the list is scrolled to
 * its end, until a page comes back shorter than the adapter's page size.
 * The listeners get the page number; page 1 is a fresh load.
 */
public class TRecyclerView extends FrameLayout implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final CoreAdapter adapter = new CoreAdapter();
    /**
     * Taken from the layout manager in setLayoutManager; with no helper, scrolling never asks for
     * pages past the first.
     */
    private LoadMoreHelper loadMoreHelper;
    /**
     * Supplies every page; while it is null, load does nothing but finishLoad.
     */
    private IListBean bean;
    private Serializable param;
    /**
     * Last page whose data arrived; it changes only on success, so a failed request for page 3
     * leaves page at 2 and the next scroll asks for 3 again.
     */
    private int page = 1;
    private boolean loadMoreEnabled = true;
    private Subscription subscription;
    /**
     * True while a request is pending; onLoadMore checks it so scrolling cannot start a second
     * page, though refresh still can and replaces the pending one.
     */
    private boolean loading;
    private OnLoadStartListener onLoadStartListener;
    private OnLoadSuccessListener onLoadSuccessListener;
    private OnLoadErrorListener onLoadErrorListener;
    private OnEmptyListener onEmptyListener;

    public interface OnLoadStartListener {
        void onLoadStart(int page);
    }

    public interface OnLoadSuccessListener {
        void onLoadSuccess(int page);
    }

    public interface OnLoadErrorListener {
        void onLoadError(int page);
    }

    public interface OnEmptyListener {
        void onEmpty(int page);
    }

    public TRecyclerView(Context context) {
        this(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Default manager, so load-more is wired even when the caller never sets a layout manager.
        setLayoutManager(new BaseLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The bean type of the holder's generic argument, built with its no-argument constructor.
     */
    private static IListBean beanOf(Class<? extends BaseViewHolder> holderClass) {
        try {
            // Reads only the direct generic superclass: a holder that extends a subclass of its
            // parameterised base finds a plain Class there, so the cast fails and the
            // IllegalArgumentException is thrown. Each call builds a new bean.
            return (IListBean) ((Class<?>) ((ParameterizedType) holderClass.getGenericSuperclass())
                    .getActualTypeArguments()[0]).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(holderClass + " needs a bean type with a no-argument constructor", e);
        }
    }

    public TRecyclerView setViewHolderClass(Class<? extends BaseViewHolder> holderClass) {
        bean = beanOf(holderClass);
        adapter.setItemViewHolderClass(holderClass);
        return this;
    }

    public TRecyclerView setHeaderViewHolderClass(Class<? extends BaseViewHolder> holderClass) {
        // The bean built here supplies only the view type; the header's data comes later through
        // setHeaderData.
        adapter.setHeader(holderClass, beanOf(holderClass).getViewType());
        return this;
    }

    public void setHeaderData(IListBean headerData) {
        adapter.setHeaderEntity(headerData);
    }

    /**
     * Replaces the footer row, which otherwise shows "loading" or "end of list".
     */
    public TRecyclerView setEmptyHolder(Class<? extends BaseViewHolder> holderClass) {
        adapter.setFooter(holderClass, beanOf(holderClass).getViewType());
        return this;
    }

    public TRecyclerView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public TRecyclerView setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    /**
     * The second argument of getPageAt for every page.
     */
    public TRecyclerView setRequestParam(Serializable param) {
        this.param = param;
        return this;
    }

    public void setPresenter(BasePresenter presenter) {
        adapter.setPresenter(presenter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Both supported managers get this view as their load-more listener; any other manager
        // leaves the previous helper in place.
        if (layoutManager instanceof BaseLinearLayoutManager) {
            ((BaseLinearLayoutManager) layoutManager).setLoadMore(recyclerView, this);
            loadMoreHelper = ((BaseLinearLayoutManager) layoutManager).getLoadMoreHelper();
        } else if (layoutManager instanceof BaseGridLayoutManager) {
            ((BaseGridLayoutManager) layoutManager).setLoadMore(recyclerView, this);
            loadMoreHelper = ((BaseGridLayoutManager) layoutManager).getLoadMoreHelper();
        }
    }

    /**
     * Shows a list that is not paged: no further page is asked for.
     */
    public void setData(List list) {
        adapter.setData(list, 1);
        // Cleared after setData, so whatever setData decided, onLoadMore falls through to
        // resetting the helper.
        adapter.hasMore = false;
    }

    public List getBeans() {
        return adapter.getDataList();
    }

    public CoreAdapter getAdapter() {
        return adapter;
    }

    /**
     * Loads page 1 again, replacing the rows.
     */
    public void refresh() {
        load(1);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // No next page before a first page has brought rows.
        if (loadMoreEnabled && adapter.hasMore && !loading && !adapter.getDataList().isEmpty()) {
            // Asks for the page after the last one that arrived, e.g. page 2 after page 1 has
            // loaded.
            load(page + 1);
        } else if (loadMoreHelper != null) {
            // Every refused request still clears the helper's flag; otherwise it would stay true
            // and no later scroll could trigger a load.
            loadMoreHelper.setLoadingMore(false);
        }
    }

    private void load(final int requestPage) {
        // A null bean or a null Observable counts as nothing to load: the flags and spinner are
        // reset, and no listener hears of it.
        Observable<List> pageObservable = bean == null ? null : bean.getPageAt(requestPage, param);
        if (pageObservable == null) {
            finishLoad();
            return;
        }
        // Dropping the previous subscription lets a refresh during a page load win, so the older
        // page's result never reaches the adapter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        loading = true;
        if (onLoadStartListener != null) {
            onLoadStartListener.onLoadStart(requestPage);
        }
        subscription = pageObservable.subscribe(new Action1<List>() {
            @Override
            public void call(List list) {
                page = requestPage;
                adapter.setData(list, requestPage);
                // finishLoad runs before the listeners, so a listener that calls refresh() starts
                // with loading already false.
                finishLoad();
                // Emptiness is judged on the adapter's whole list and only for page 1; an empty
                // later page is reported as success.
                if (requestPage == 1 && adapter.getDataList().isEmpty() && onEmptyListener != null) {
                    onEmptyListener.onEmpty(requestPage);
                } else if (onLoadSuccessListener != null) {
                    onLoadSuccessListener.onLoadSuccess(requestPage);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                finishLoad();
                if (onLoadErrorListener != null) {
                    onLoadErrorListener.onLoadError(requestPage);
                }
            }
        });
    }

    /**
     * The one place where the three busy markers are cleared: the loading flag, the refresh
     * spinner and the helper's loadingMore.
     */
    private void finishLoad() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (loadMoreHelper != null) {
            loadMoreHelper.setLoadingMore(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the pending request; finishLoad then resets the flags so that a view
        // attached again can load.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        finishLoad();
    }

    public void setOnLoadStartListener(OnLoadStartListener listener) {
        onLoadStartListener = listener;
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        onLoadSuccessListener = listener;
    }

    public void setOnLoadErrorListener(OnLoadErrorListener listener) {
        onLoadErrorListener = listener;
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        onEmptyListener = listener;
    }
}
