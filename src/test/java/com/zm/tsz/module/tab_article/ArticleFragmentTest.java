/*
 * Tests the goods tab of the host, opened on tab 1 after signing in as 13800000001, against a
 * server whose categories setUp shifts so that category 1's sale is over and category 2's has not
 * begun. setUp waits for both the goods list and the flash-sale list before any test runs;
 * showCategory taps a header and waits for the new title and a new sale list, since the two arrive
 * in separate replies. Tests cover the shown data, the share sheet, the Taobao sign-in and binding
 * on a buy tap, the refusals, and the credit for a shared ad article.
 */
package com.zm.tsz.module.tab_article;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_article.detail.DetailInfoActivity;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ArticleRequestModel;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.share.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J27 to J30 on tab 1: the server's categories, flash sale and goods; sharing a product; buying
 * one (sale window, Taobao sign-in, binding) up to its detail page; a shared ad article recorded as
 * forwarded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ArticleFragmentTest {
    private StandInServer server;
    private Activity main;
    private ArticleFragment goods;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Whatever the hour: the morning sale has ended and the evening sale has not begun.
        server.state.categories.get(1).end_hour = 0;
        server.state.categories.get(2).start_hour = 24;
        AppRunner.signIn("13800000001", "123456");
        // The tab extra of 1 selects the goods tab.
        main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("tab", 1));
        goods = AppRunner.fragment(main, ArticleFragment.class);
        AppRunner.waitFor(() -> goods.mTRecyclerView.getBeans().size() > 0 && !goods.headerList.msInfoBeanArrayList.isEmpty());
        AppRunner.idleFor(100);
    }

    @After
    public void tearDown() {
        // signedInOpenId is a static field and the session sits on the AlibcLogin singleton, so
        // both are cleared after each test to keep one test's Taobao sign-in from reaching the
        // next; the logout callbacks do nothing.
        AlibcLogin.signedInOpenId = null;
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        server.stop();
    }

    private void showCategory(int index, String title) {
        // the goods and the flash sale come in two replies; the sale's reply puts a new list in
        Object sale = goods.headerList.msInfoBeanArrayList;
        goods.mHeaderContainer.getChildAt(index).performClick();
        // Comparing against the old list object by reference catches the sale reply even when its
        // contents match the old ones.
        AppRunner.waitFor(() -> titles().contains(title) && goods.headerList.msInfoBeanArrayList != sale);
        AppRunner.idleFor(100);
    }

    private State.User me() {
        return server.state.userOfPhone("13800000001");
    }

    /**
     * Titles of the goods rows in list order; each bean is a ShareInfoModel.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object bean : goods.mTRecyclerView.getBeans()) {
            titles.add(((ShareInfoModel) bean).getTitle());
        }
        return titles;
    }

    @Test
    public void theTabShowsTheCategoriesTheFlashSaleAndTheGoodsOfTheChosenCategory() {
        // One header per category; the first is the all-day category, whose goods load first.
        assertEquals(3, goods.mHeaderContainer.getChildCount());
        assertEquals("全天好货", ((TextView) goods.mHeaderContainer.getChildAt(0)).getText().toString());
        assertEquals("900003", goods.headerList.msInfoBeanArrayList.get(0).getNum_iid());
        assertTrue(AppRunner.texts(main).contains("余35件"));
        assertEquals(3, titles().size());
        assertEquals("示例保温杯 500ml", titles().get(0));

        showCategory(1, "示例手机支架");

        assertEquals(1, titles().size());
        assertEquals("900004", goods.headerList.msInfoBeanArrayList.get(0).getNum_iid());
    }

    @Test
    public void sharingAProductOpensTheShareSheetWithItsLinkAndTheInviter() {
        // findViewById on the whole activity returns the first matching view, the share button of
        // the first row, the 500ml cup.
        main.findViewById(R.id.share_item_status).performClick();

        Intent chooser = AppRunner.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, a newline and a share link carrying the goods id 900001 and the
        // signed-in user's id 10001 as invitor.
        assertEquals("示例保温杯 500ml\nhttp://app.example/share.html?id=900001&invitor=10001&name=小明",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buyingSignsInWithTaobaoBindsTheAccountAndOpensTheProductPage() {
        // With signedInOpenId set, the Taobao sign-in succeeds as that open id; left null, as in
        // aCancelledTaobaoSignInOpensNothing, it fails.
        AlibcLogin.signedInOpenId = "tb-open-1";

        main.findViewById(R.id.share_item).performClick();

        Intent next = AppRunner.waitFor(AppRunner::nextStarted);
        assertEquals(DetailInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900001", ((ShareInfoModel) next.getSerializableExtra("shareInfoModel")).getNum_iid());
        // The bind is checked on the server's own copy of the user, so the buy tap must have sent
        // the open id to the server.
        assertEquals("tb-open-1", me().taobao_open_id);
    }

    @Test
    public void outsideTheSaleWindowNothingIsBought() {
        AlibcLogin.signedInOpenId = "tb-open-1";

        showCategory(1, "示例手机支架");
        main.findViewById(R.id.share_item).performClick();
        assertEquals("该商品已抢完，下次抓紧时间不要错过!", AppRunner.lastToast());

        showCategory(2, "示例数据线 1米");
        main.findViewById(R.id.share_item).performClick();
        assertEquals("还没到时间哦，心急吃不了热豆腐！", AppRunner.lastToast());

        // Neither tap outside the window started a page or left a Taobao session.
        assertNull(AppRunner.nextStarted());
        assertNull(AlibcLogin.getInstance().getSession());
    }

    @Test
    public void aCancelledTaobaoSignInOpensNothing() {
        main.findViewById(R.id.share_item).performClick();

        assertEquals("淘宝授权失败", AppRunner.lastToast());
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void aTaobaoAccountBoundElsewhereIsRefused() {
        // First half: the Taobao id is already bound to another user, so the bind is refused, the
        // session is dropped and 小明 stays unbound.
        server.state.userOfPhone("13800000002").taobao_open_id = "tb-of-xiaohong";
        AlibcLogin.signedInOpenId = "tb-of-xiaohong";

        main.findViewById(R.id.share_item).performClick();
        AppRunner.waitFor(() -> AlibcLogin.getInstance().getSession() == null);
        assertNull(AppRunner.nextStarted());
        assertNull(me().taobao_open_id);

        // Second half: 小明 is bound to one id but signs in with another, which is refused with the
        // toast and no page.
        me().taobao_open_id = "tb-first";
        AlibcLogin.signedInOpenId = "tb-second";
        main.findViewById(R.id.share_item).performClick();
        AppRunner.waitFor(() -> "请勿切换淘宝号下单，建议使用原账号".equals(AppRunner.lastToast()));
        assertNull(AppRunner.nextStarted());
        assertNull(AlibcLogin.getInstance().getSession());
    }

    @Test
    public void aSharedAdArticleIsRecordedAsForwardedAndPaid() {
        List<ArticleModule> articles = new ArrayList<>();
        ArticleRequestModel request = new ArticleRequestModel();
        request.setPage(1);
        request.setSize(20);
        // The article list comes through the same request model the app uses, page 1 of 20; its
        // first entry is the one shared.
        request.searchNewsListTask(request).subscribe(articles::addAll);
        AppRunner.waitFor(() -> !articles.isEmpty());
        ArticleModule article = articles.get(0);
        long before = server.state.balance(server.state.userOfPhone("13800000001"));

        ShareDialog.startWithArticle(article.getAdvert_name(), article.getLink(), article.getSummary_tasks(),
                article.getShow_image(), "2", article, main);

        AppRunner.waitFor(() -> server.state.balance(server.state.userOfPhone("13800000001")) > before);
        // The commission is in yuan and the balance in cents: a commission of 0.5 must add 50.
        assertEquals(Math.round(article.getCommission() * 100),
                server.state.balance(server.state.userOfPhone("13800000001")) - before);
    }
}
