/*
 * Tests the Me tab of the main screen and its presenter against the server that AppRunner
 * provides. setUp seeds the first user's money, launches the main screen, waits for the home to
 * show the user's level and then switches to the Me tab, so each test starts there. text reads a
 * view's text, and opened reads the class that a tap starts. The last test builds the presenter by
 * hand, with a recording proxy as its view, and stops the server before loading.
 */
package com.zm.tsz.module.tab_me.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.MineSTActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.payment.PayMentACt;
import com.zm.tsz.module.tab_me.descript.DescriptActivity;
import com.zm.tsz.module.tab_me.order.MyOrderActivity;
import com.zm.tsz.module.tab_me.personinfo.PersonInfoActivity;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.module.tab_me.service.ServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J38 and J44: the Me tab shows the user's income and level from the server and each entry opens
 * its screen; business cooperation opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    private StandInServer server;
    private Activity main;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        State.User user = server.state.userOfPhone("13800000001");
        // 12.34 earned with the 1.00 小明 has from the seed for 小红
        server.state.credit(user, "daily_red", "日常红包", 1134);
        // Debiting 10.00 leaves 2.34 of the 12.34 as the current amount, while total and today's
        // income both stay at 12.34.
        server.state.debit(user, "提现到支付宝", 1000);
        main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        // the home's level card: the home has loaded the user
        AppRunner.waitFor(() -> text(R.id.vip_id).equals("Lv.2"));
        // The tab is switched only after the home has loaded the user, so each test starts on a
        // loaded Me tab.
        main.findViewById(R.id.main_tab_me).performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String opened(int id) {
        main.findViewById(id).performClick();
        // Reads the recorded intent at once without waiting, so each entry has to start its screen
        // during the click.
        return AppRunner.nextStarted().getComponent().getClassName();
    }

    @Test
    public void theMeTabShowsTheIncomeFromTheServerAndOpensEachEntry() {
        AppRunner.waitFor(() -> text(R.id.currentTotalincome).equals("2.34"));
        assertEquals("12.34", text(R.id.morefg_totalincome));
        assertEquals("12.34", text(R.id.morefg_todayincome));
        assertEquals("Lv.2", text(R.id.vip_id));

        // LinkedHashMap keeps the taps in the listed order, and keying by view id allows several
        // entries to share one target class.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.homefg_tixian, PayMentACt.class);
        entries.put(R.id.mine_info_id, PersonInfoActivity.class);
        entries.put(R.id.mine_icon_order_id, MyOrderActivity.class);
        entries.put(R.id.mine_icon_moneylist_id, MoneyRecordAct.class);
        entries.put(R.id.mine_icon_change_zone_id, PayMentACt.class);
        entries.put(R.id.mine_st_id, MineSTActivity.class);
        entries.put(R.id.foxNest, MineSTActivity.class);
        entries.put(R.id.mine_vip_id, SaidActivity.class);
        entries.put(R.id.foxSaid, SaidActivity.class);
        entries.put(R.id.mine_descript_id, DescriptActivity.class);
        entries.put(R.id.customService, ServiceActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            // Started intents are only recorded, so the main screen stays in front and every entry
            // can be tapped in turn.
            assertEquals(entry.getValue().getName(), opened(entry.getKey()));
        }
    }

    @Test
    public void businessCooperationOpensItsPage() {
        main.findViewById(R.id.mine_business_id).performClick();
        Intent page = AppRunner.nextStarted();

        assertEquals(NewWebActivity.class.getName(), page.getComponent().getClassName());
        // The page address travels as the url extra, and launching the intent shows the 商务合作 title
        // text.
        assertEquals("http://partner.example/cooperate.html", page.getStringExtra("url"));
        assertTrue(AppRunner.texts(AppRunner.launch(page)).contains("商务合作"));
    }

    @Test
    public void aFailedUserInfoRequestEndsTheLoading() {
        List<String> calls = new ArrayList<>();
        PersonCenterPresenter presenter = new PersonCenterPresenter();
        // A dynamic proxy serves as the view: it records the name of every method called on it and
        // returns null.
        presenter.attach(main, (PersonCenterContract.PersonCenterView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PersonCenterContract.PersonCenterView.class}, (view, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }),
                new PersonCenterModule());
        // Stopping the server first makes the request fail; the test passes once the presenter
        // still calls hideLoading.
        server.stop();
        presenter.loadUserInfo("1");
        AppRunner.waitFor(() -> calls.contains("hideLoading"));
    }
}
