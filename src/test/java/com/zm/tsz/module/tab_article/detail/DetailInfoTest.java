/*
 * Tests how the product page handles paid Taobao trades: AlibcTrade.paidOrders sets which order
 * ids the trade reports, and the page sends them to the server, whose orders hasOrder searches for
 * user 10001. Order ids a failed send could not deliver are kept in ShareUtils' store; the next
 * trade sends them along with its own and empties the store. signIn starts a fresh server and
 * session, so the second test can bring back a server it stopped; tearDown clears the static
 * paidOrders.
 */
package com.zm.tsz.module.tab_article.detail;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareRequestModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29, the product page: after a paid Taobao trade the order ids go to the server and the orders
 * are the user's; ids the server did not get are kept and sent with the next trade.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailInfoTest {
    private StandInServer server;

    /**
     * Called from setUp and again mid-test to replace a stopped server.
     */
    private void signIn() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
    }

    /** The first goods of the all-day category, which has a coupon. */
    private ShareInfoModel firstGoods() {
        List<ShareInfoModel> goods = new ArrayList<>();
        ShareRequestModel request = new ShareRequestModel();
        request.favorites_id = "101";
        request.page = 1;
        request.size = 20;
        request.lisForPage(request).subscribe(goods::addAll);
        // waitFor keeps polling while the lambda returns null, so an empty list means the reply
        // has not come yet.
        return AppRunner.waitFor(() -> goods.isEmpty() ? null : goods.get(0));
    }

    /** Opens the product page as the goods tab does after the Taobao sign-in. */
    private void open(ShareInfoModel goods) {
        // A startTime of 0 and an endTime of Long.MAX_VALUE keep the sale window open at any time.
        AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), DetailInfoActivity.class)
                .putExtra("shareInfoModel", goods).putExtra("startTime", "0").putExtra("endTime", String.valueOf(Long.MAX_VALUE)));
    }

    private boolean hasOrder(String orderId) {
        for (State.Order order : server.state.orders) {
            // An order counts only under 10001, 小明's id, so the ids must reach the server for the
            // signed-in user.
            if (order.order_id.equals(orderId) && order.user_id.equals("10001")) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() {
        signIn();
    }

    @After
    public void tearDown() {
        AlibcTrade.paidOrders = null;
        server.stop();
    }

    @Test
    public void aPaidTradeSendsItsOrderIdsToTheServer() {
        AlibcTrade.paidOrders = Arrays.asList("TB100001");

        open(firstGoods());

        AppRunner.waitFor(() -> hasOrder("TB100001"));
        assertTrue(ShareUtils.getOrderIds(MyApplication.getContext()).isEmpty());
    }

    @Test
    public void orderIdsTheServerDidNotGetAreKeptAndSentWithTheNextTrade() {
        // The goods are fetched before the stop, since the fetch itself needs the server.
        ShareInfoModel goods = firstGoods();
        server.stop();
        AlibcTrade.paidOrders = Arrays.asList("TB100001");
        open(goods);
        AppRunner.waitFor(() -> !ShareUtils.getOrderIds(MyApplication.getContext()).isEmpty());
        // The kept list holds exactly the id whose send failed.
        assertEquals(Arrays.asList("TB100001"), ShareUtils.getOrderIds(MyApplication.getContext()));

        signIn();
        AlibcTrade.paidOrders = Arrays.asList("TB100002");
        // This trade reports only TB100002, so TB100001 can reach the server only from the kept
        // list.
        open(goods);

        AppRunner.waitFor(() -> hasOrder("TB100001") && hasOrder("TB100002"));
        assertTrue(ShareUtils.getOrderIds(MyApplication.getContext()).isEmpty());
    }

    @Test
    public void aPageOpenedWithoutGoodsShowsNoPage() {
        // Without a shareInfoModel extra the page must load no URL at all.
        Activity page = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), DetailInfoActivity.class).putExtra("startTime", "0"));

        assertNull(shadowOf((WebView) page.findViewById(R.id.webview_layout_WV)).getLastLoadedUrl());
    }
}
