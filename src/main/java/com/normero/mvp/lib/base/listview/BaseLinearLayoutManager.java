/*
 * Linear layout manager with the same lazy LoadMoreHelper wiring as the grid manager, plus a
 * smooth scroll that takes a fixed time for long jumps. smoothScrollToPosition estimates the pixel
 * distance from one item's width times the count of items between the first fully visible one and
 * the target. It then runs a scroller that snaps the target to the start.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class BaseLinearLayoutManager extends LinearLayoutManager implements LoadMoreHelper.ItemVisibilityChecker{
    private LoadMoreHelper loadMoreHelper;

    public void setLoadMore(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        ensureLoadMoreHelper();
        loadMoreHelper.setOnLoadMoreListener(loadMoreListener);
        loadMoreHelper.setItemVisibilityChecker(this);
        loadMoreHelper.attach(recyclerView);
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
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isLastItemVisible(RecyclerView recyclerView) {
        return findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }

    public BaseLinearLayoutManager(Context context) {
        super(context);
    }

    public BaseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Total time in milliseconds for a scroll at or above the short-distance threshold.
     */
    private int scrollDuration = 150;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // The child at index 1 serves as the size sample; with fewer than two children laid out,
        // no scroll starts.
        final View itemView = recyclerView.getChildAt(1);
        if (itemView == null) {
            return;
        }
        int firstPosition = findFirstCompletelyVisibleItemPosition();
        int itemWidth = itemView.getWidth();
        // Example: width 200, first fully visible 2, target 5 gives 600 pixels; zero means the
        // target is already first, so nothing runs.
        int distance = Math.abs(itemWidth * (firstPosition - position));
        if (distance == 0) {
            return;
        }
        SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext(), distance, scrollDuration);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SmoothScroller extends LinearSmoothScroller {
        private final float speed;
        private final float distance;
        private static final int DEFAULT_DURATION = 70;

        public SmoothScroller(Context context, int distance, int duration) {
            super(context);
            this.distance = distance;
            float millisecondsPerInch = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            // The int cast applies to density before the multiply: density 2.75 gives 2 * 70 = 140
            // pixels, and any density below 1 gives 0, so the short branch never applies.
            int defaultDuration = (int) context.getResources().getDisplayMetrics().density * DEFAULT_DURATION;
            if (distance < defaultDuration) {
                //修正滑动距离过短时的滚动速度
                millisecondsPerInch *= Math.abs(distance);
                // calculateSpeedPerPixel returns 1 / density, so a short scroll takes distance /
                // density milliseconds in all, e.g. 100 pixels at density 2 gives 50, truncated to
                // an int.
                this.speed = (int) millisecondsPerInch;
            } else {
                this.speed = duration;
            }
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager so the scroller knows which direction the target lies
            // in.
            return BaseLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Time scales with the share of the full distance, so covering all of it takes speed
            // milliseconds: dx 600 of 600 with speed 150 gives 150.
            return (int) (dx / distance * speed);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 1 / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        }
    }
}
