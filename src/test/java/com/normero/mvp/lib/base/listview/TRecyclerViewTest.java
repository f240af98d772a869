/*
 * Tests TRecyclerView paging and CoreAdapter's header offsets under Robolectric. Row is both the
 * list item and the page source: getPageAt records each page number in requestedPages and returns
 * up to ten of 23 rows. The paging test refreshes the list and finds the RecyclerView inside its
 * first child. It then scrolls to the end five times and expects exactly pages 1, 2 and 3, 23
 * beans, and the end text in the footer. The header test checks that remove and update
 * notifications are shifted by the header.
 */
package com.normero.mvp.lib.base.listview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging: full pages of the adapter's page size ask for the next page when the list is scrolled
 * to its end, and a short page ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
public class TRecyclerViewTest {
    /**
     * Static so that any Row instance can record into it. The paging test clears it first, because
     * it outlives each test.
     */
    static final List<Integer> requestedPages = new ArrayList<>();

    /** 23 rows on the server: pages of 10, 10 and 3. */
    public static class Row implements IListBean {
        @Override
        public int getViewType() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public <D extends Serializable> Observable getPageAt(int page, D param) {
            requestedPages.add(page);
            List<Row> rows = new ArrayList<>();
            // Page 1 yields indices 0 to 9 and page 2 yields 10 to 19. Page 3 yields 20 to 22,
            // since min(23, 30) is 23, giving 3 rows, which is shorter than the page size of 10.
            for (int i = (page - 1) * 10; i < Math.min(23, page * 10); i++) {
                rows.add(new Row());
            }
            // Observable.just emits the list as soon as it is subscribed to.
            return Observable.just(rows);
        }
    }

    public static class RowVH extends BaseViewHolder<Row> {
        public RowVH(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(View rootView, Row item) {
        }
    }

    private void scrollToEnd(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        // Runs the work the scroll posted to the main looper. Measuring and laying out at 480 by
        // 800 then makes the scroll take effect, so the list sees that it reached its end.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    @Test
    public void pagingStopsAtTheShortLastPage() {
        requestedPages.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TRecyclerView list = new TRecyclerView(activity);
        activity.setContentView(list);
        list.setViewHolderClass(RowVH.class).setRequestParam("all");
        // Starts paging; the expected list shows that this asks for page 1.
        list.refresh();
        android.view.ViewGroup refreshLayout = (android.view.ViewGroup) list.getChildAt(0);
        RecyclerView recyclerView = null;
        // Keeps the last RecyclerView among the refresh layout's children and skips any other
        // views.
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
            }
        }

        // Five scrolls, two more than the three pages need, show that no fourth page is requested
        // after the 3-row page.
        for (int i = 0; i < 5; i++) {
            scrollToEnd(recyclerView);
        }

        assertEquals(Arrays.asList(1, 2, 3), requestedPages);
        assertEquals(23, list.getBeans().size());
        // The footer sits at the adapter's last position, after the 23 rows.
        View footer = recyclerView.getLayoutManager().findViewByPosition(recyclerView.getAdapter().getItemCount() - 1);
        assertEquals("已经到底", ((TextView) footer.findViewById(com.normero.mvp.lib.R.id.tv_state)).getText().toString());
    }

    /** The header takes adapter position 0, so a removed or updated row is notified one further on. */
    @Test
    public void rowsBelowAHeaderAreNotifiedAtTheirAdapterPosition() {
        CoreAdapter<Row> adapter = new CoreAdapter<>();
        adapter.setItemViewHolderClass(RowVH.class);
        // With a header set, adapter position 0 is the header and data row i sits at position i +
        // 1.
        adapter.setHeader(RowVH.class, android.R.layout.simple_list_item_2);
        adapter.setData(new ArrayList<>(Arrays.asList(new Row(), new Row(), new Row())), 1);
        final List<String> notified = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notified.add("removed " + positionStart);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notified.add("changed " + positionStart);
            }
        });
        // Removing data row 1 must be reported at adapter position 2.
        adapter.removeItem(1);
        // Updating data row 0 must be reported as a change at adapter position 1.
        adapter.updateItem(0, new Row());
        assertEquals(Arrays.asList("removed 2", "changed 1"), notified);
    }
}
