package com.zm.tsz.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that is refreshed by pulling it down from its top and asks for the next page when
 * it is scrolled to its last row, until it is told that there is no more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private XListViewListener listener;
    private boolean noMoreData;
    private boolean loading;
    private boolean refreshing;
    /**
     * -1 means no press was seen, so an UP without a DOWN never counts as a pull.
     */
    private float downY = -1;

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();

        /**
         * The page asked for has arrived; the screen stops its loading indicators.
         */
        void onStopLoad();
    }

    public XListView(Context context) {
        super(context);
        // The view listens to its own scroll. Another setOnScrollListener replaces this and stops
        // next-page requests.
        setOnScrollListener(this);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void stopLoad() {
        loading = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    /**
     * Called once a page has arrived; no further page is asked for when noMoreData.
     */
    public void setNoMoreData(boolean noMoreData) {
        // This does not clear loading; stopLoad() must still be called before another page is
        // asked for.
        this.noMoreData = noMoreData;
        if (listener != null) {
            listener.onStopLoad();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                if (downY >= 0 && getFirstVisiblePosition() == 0 && !refreshing && listener != null
                        && pulled > 80 * getResources().getDisplayMetrics().density) {
                    // Set before the callback, so further pulls are ignored until stopRefresh().
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // The event always reaches ListView, so scrolling and row taps keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires on every scroll step; loading blocks repeats until stopLoad(). An empty
        // list asks for nothing. Header and footer rows count in totalItemCount.
        if (!noMoreData && !loading && listener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
