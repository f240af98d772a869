/*
 * Setup signs in and links three order ids to the user through DetailInfoModule, waiting for its
 * single reply. The test opens NewMainActivity at index 2, finds the TRecyclerView of
 * AppRateFragment and the header counter, and clicks each filter tab found by its tag. After each
 * click it waits for the list to show that status's orders.
 */
package com.zm.tsz.module.tab_appcomment.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_article.detail.DetailInfoModule;
import com.zm.tsz.module.tab_me.order.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * J31: tab 2 lists the user's Taobao orders under the filters 全部, 待完成 and 交易成功, and its
 * header counts the rating tasks still open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRateFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        // Three orders the user bought through the goods tab: pending, received and unpaid.
        HashMap<String, Object> orders = new HashMap<>();
        orders.put("order_id_list", Arrays.asList("TB100001", "TB100002", "TB100003"));
        List<Object> results = new ArrayList<>();
        new DetailInfoModule().addOrderAndUserRel(orders).subscribe(reply -> results.add(reply));
        // Waiting for exactly one reply makes sure the orders are linked before the test opens the
        // tab.
        AppRunner.waitFor(() -> results.size() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> orderIds(TRecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object order : list.getBeans()) {
            // The list's beans are untyped; each is cast to OrderInfo, and any other type would
            // throw ClassCastException.
            ids.add(((OrderInfo) order).getOrder_id());
        }
        return ids;
    }

    @Test
    public void theFiltersListTheOrdersOfTheirStatus() {
        NewMainActivity.startAtIndex(RuntimeEnvironment.getApplication(), 2);
        // startAtIndex only starts the activity; the test launches the intent it recorded.
        Activity main = AppRunner.launch(AppRunner.nextStarted());
        View tab = AppRunner.fragment(main, AppRateFragment.class).getView();
        TRecyclerView list = (TRecyclerView) tab.findViewById(R.id.TRecyclerView);

        AppRunner.waitFor(() -> list.getBeans().size() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The counter belongs to the activity, not the tab view, so it is looked up on main; it
        // must reach "2".
        AppRunner.waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.apprate_count)).getText().toString()));

        tab.findViewById(R.id.news_headtab).findViewWithTag("待完成").performClick();
        // Under 待完成 only TB100001, the pending order, remains.
        AppRunner.waitFor(() -> list.getBeans().size() == 1);
        assertEquals(Arrays.asList("TB100001"), orderIds(list));

        tab.findViewById(R.id.news_headtab).findViewWithTag("交易成功").performClick();
        // A size check would already pass from the previous filter, so this waits for the exact
        // ids and catches the switch to TB100002.
        AppRunner.waitFor(() -> orderIds(list).equals(Arrays.asList("TB100002")));

        tab.findViewById(R.id.news_headtab).findViewWithTag("全部").performClick();
        // Back under 全部 all three orders return.
        AppRunner.waitFor(() -> list.getBeans().size() == 3);
    }
}
