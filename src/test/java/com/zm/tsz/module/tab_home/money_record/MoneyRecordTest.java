/*
 * Tests the money records screen: MoneyRecordAct holds a RecordMainFragment whose child fragments
 * are the income page and the expenses page, and firstRow reads the first row of whichever page is
 * of the given type. Credits and debits set on the server in cents come back as signed amounts
 * with two decimals. A failed first load shows the retry view; once a new server is up and signed
 * in, a tap on it loads the rows and hides it.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;

/**
 * J26: the money records show the earnings on the income tab and the money taken out on the
 * expenses tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Title and amount of the first row of the page of that type, once it shows one. */
    private static String firstRow(Activity records, Class<? extends Fragment> type) {
        Fragment main = ((MoneyRecordAct) records).getSupportFragmentManager().findFragmentByTag(RecordMainFragment.class.getName());
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            // title stays null until the page has a row, and the null return keeps waitFor
            // polling.
            TextView title = type.isInstance(page) ? (TextView) page.getView().findViewById(R.id.money_title) : null;
            if (title != null) {
                return title.getText() + " " + ((TextView) page.getView().findViewById(R.id.money_count)).getText();
            }
        }
        return null;
    }

    @Test
    public void earningsShowOnTheIncomeTabAndWithdrawalsOnTheExpensesTab() {
        State.User user = server.state.userOfPhone("13800000001");
        // 1234 cents show as +12.34 on the income tab and the 1000-cent debit as -10.00 on the
        // expenses tab.
        server.state.credit(user, "daily_red", "日常红包", 1234);
        server.state.debit(user, "提现到支付宝", 1000);

        Activity records = AppRunner.launch(new Intent(MyApplication.getContext(), MoneyRecordAct.class));
        assertEquals("日常红包 +12.34", AppRunner.waitFor(() -> firstRow(records, MoneyRecordFragment.class)));

        records.findViewById(R.id.tab_expenses).performClick();
        // The expenses tab moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) records.findViewById(R.id.detail_pager)).getCurrentItem());
        assertEquals("提现到支付宝 -10.00", AppRunner.waitFor(() -> firstRow(records, MoneyRecordCostFragment.class)));
    }

    @Test
    public void aRetryThatLoadsTheRowsAfterAFailedLoadHidesTheRetryText() {
        server.stop();
        Activity records = AppRunner.launch(new Intent(MyApplication.getContext(), MoneyRecordAct.class));
        View retry = AppRunner.waitFor(() -> records.findViewById(R.id.data_refresh).getVisibility() == View.VISIBLE
                ? records.findViewById(R.id.data_refresh) : null);
        // A fresh server needs a fresh sign-in before the retry can load anything.
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");

        retry.performClick();
        AppRunner.waitFor(() -> firstRow(records, MoneyRecordFragment.class));
        assertEquals(View.GONE, retry.getVisibility());
    }
}
