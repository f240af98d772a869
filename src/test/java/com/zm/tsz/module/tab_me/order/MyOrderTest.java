/*
 * Tests the order list for the third seeded user against the server from AppRunner. setUp first
 * asks the server to link order TB999999 to the user and waits for the reply, then opens the list,
 * and the tests expect that order to be absent. shows polls the list's beans until their ids match
 * exactly, tab taps a filter by its tag, and the detail test follows the first row to its web
 * page.
 */
package com.zm.tsz.module.tab_me.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.tab_article.detail.DetailInfoModule;
import com.zm.tsz.module.tab_me.detail.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J41: my Taobao orders (the seeded account's), all of them or filtered to those pending and those
 * done, and an order's detail page on Taobao. An order Taobao does not report is not linked.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    private StandInServer server;
    private Activity orders;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000003", "112233");
        HashMap<String, Object> linked = new HashMap<>();
        linked.put("order_id_list", Arrays.asList("TB999999"));
        List<Object> done = new ArrayList<>();
        // The reply is collected only to know that the request finished before the list loads.
        new DetailInfoModule().addOrderAndUserRel(linked).subscribe(done::add);
        AppRunner.waitFor(() -> !done.isEmpty());
        orders = AppRunner.launch(new Intent(MyApplication.getContext(), MyOrderActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits until the list holds just these orders, in this order. */
    private void shows(String... orderIds) {
        TRecyclerView list = (TRecyclerView) orders.findViewById(R.id.TRecyclerView);
        // Compares the ids as a list, so an extra order, a missing one or a different order keeps
        // the wait going.
        AppRunner.waitFor(() -> {
            List<String> ids = new ArrayList<>();
            for (Object order : list.getBeans()) {
                ids.add(((OrderInfo) order).getOrder_id());
            }
            return ids.equals(Arrays.asList(orderIds));
        });
    }

    /**
     * Each filter tab is found by a tag equal to its label.
     */
    private void tab(String label) {
        ((LinearLayout) orders.findViewById(R.id.news_headtab)).findViewWithTag(label).performClick();
    }

    @Test
    public void theFiltersShowAllPendingAndDoneOrders() {
        shows("TB100005", "TB100004");

        tab("待完成");
        shows("TB100005");

        tab("交易成功");
        shows("TB100004");

        tab("全部");
        shows("TB100005", "TB100004");
    }

    @Test
    public void anOrderOpensItsDetailOnTaobao() {
        shows("TB100005", "TB100004");
        // findViewById returns the first match, the row of TB100005, and the loop climbs to its
        // item view under the RecyclerView, which takes the click.
        View row = orders.findViewById(R.id.order_order_id);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = AppRunner.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity page = AppRunner.launch(detail);
        WebView web = (WebView) page.findViewById(R.id.webview_layout_WV);
        // The detail page loads the Taobao order-detail address, with the order id as bizOrderId.
        assertEquals("https://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=TB100005", shadowOf(web).getLastLoadedUrl());
    }
}
