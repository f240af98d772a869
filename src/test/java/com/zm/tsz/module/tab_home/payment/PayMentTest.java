/*
 * Robolectric tests drive the withdrawal screen end to end against the server object from
 * AppRunner, whose state each test seeds and then inspects. setUp signs the first seeded user in.
 * openWithBalance credits that user, opens the main screen on tab 4, taps its withdraw entry and
 * launches the screen that tap asked for, keeping both the host and its intent so a result can
 * later be handed back. fragmentOf then reaches the screen's fragment, whose fields and child
 * dialogs the tests drive directly. tearDown stops the server after each test.
 */
package com.zm.tsz.module.tab_home.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24: the exchange screen, opened from the Me tab, withdraws a picked amount to an Alipay
 * account once account and name are given; with too little balance its "go earn" dialog sends
 * the host to the goods tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMentTest {
    private StandInServer server;
    private State.User user;
    /**
     * Kept by openWithBalance so a test can deliver the withdrawal screen's result to the host
     * that started it.
     */
    private Activity main;
    private Intent paymentIntent;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // This is the same user that signIn logs in with, so credits made to it show on screen.
        user = server.state.userOfPhone("13800000001");
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Earns the money (小明 has 1.00 more from the seed, for 小红), then opens the exchange screen from the Me tab with the balance shown. */
    private Activity openWithBalance(long cents, String shown) {
        // The seed already gives this user 1.00, so the shown balance is the credit plus 100
        // cents: 1400 becomes 15.00, 1050 becomes 11.50 and 420 becomes 5.20.
        server.state.credit(user, "daily_red", "日常红包", cents);
        main = AppRunner.launch(new Intent(MyApplication.getContext(), NewMainActivity.class).putExtra("tab", 4));
        main.findViewById(R.id.homefg_tixian).performClick();
        // Robolectric only records the activity a click asks for, so the intent is taken from
        // AppRunner and launched by hand, and kept for the result later.
        paymentIntent = AppRunner.nextStarted();
        Activity payment = AppRunner.launch(paymentIntent);
        // Polls until the balance text equals the expected string, so the tests only act once the
        // server's reply has been shown.
        AppRunner.waitFor(() -> shown.equals(((TextView) payment.findViewById(R.id.pay_money)).getText().toString()));
        return payment;
    }

    private static PayMentFragment fragmentOf(Activity payment) {
        // Finds the fragment by a tag equal to its class name, which the screen has to use when
        // adding it.
        return (PayMentFragment) ((PayMentACt) payment).getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getName());
    }

    @Test
    public void earnedMoneyGoesToAlipayOnceAccountAndNameAreGivenAndShowsInTheRecords() {
        Activity payment = openWithBalance(1400, "15.00");
        PayMentFragment fragment = fragmentOf(payment);
        // Waits for changeList to hold four entries, so the screen's list has loaded before an
        // amount is typed.
        AppRunner.waitFor(() -> fragment.changeList.size() == 4);
        fragment.embodiedAmount.setText("10");
        payment.findViewById(R.id.money_tixian).performClick();
        // A dialog fragment is added by an asynchronous transaction; idling lets it run so the
        // lookup by tag finds it.
        AppRunner.idleFor(100);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("crashin").getView();

        ((TextView) dialog.findViewById(R.id.crashin_account)).setText("xiaoming@example.com");
        dialog.findViewById(R.id.crashin_submit).performClick();
        // With the name empty, the submit stops at a toast, and the server records no withdrawal.
        assertEquals("请输入用户名", AppRunner.lastToast());
        assertTrue(server.state.withdrawals.isEmpty());

        ((TextView) dialog.findViewById(R.id.crashin_name)).setText("王小明");
        dialog.findViewById(R.id.crashin_submit).performClick();
        // 15.00 less the 10 withdrawn leaves 5.00, which is shown once the server has accepted the
        // request.
        AppRunner.waitFor(() -> "5.00".equals(fragment.mMoneyTV.getText().toString()));
        assertEquals("提现申请成功", AppRunner.lastToast());
        State.Withdrawal withdrawal = server.state.withdrawals.get(0);
        // The one withdrawal holds the account, the name, 1000 cents for the 10 typed, and the
        // status process.
        assertEquals("xiaoming@example.com 王小明 1000 process",
                withdrawal.mail + " " + withdrawal.name + " " + withdrawal.cents + " " + withdrawal.status);

        payment.findViewById(R.id.money_crashin_history).performClick();
        Activity records = AppRunner.launch(AppRunner.nextStarted());
        assertEquals(CrashInRecordAct.class, records.getClass());
        // Waits for the record list to load by its 兑换中 text, then checks that the 10.00 amount is
        // listed too.
        AppRunner.waitFor(() -> AppRunner.texts(records).contains("兑换中"));
        assertTrue(AppRunner.texts(records).contains("10.00"));
    }

    @Test
    public void aFractionalAmountBeyondTheBalanceOpensGoEarnForTheNextWholeAmount() {
        Activity payment = openWithBalance(1050, "11.50");
        PayMentFragment fragment = fragmentOf(payment);
        AppRunner.waitFor(() -> fragment.changeList.size() == 4);
        // With a balance of 11.50, 11.8 is asked as 12 and the shortfall of 0.5 shows as 1; 13.5
        // becomes 14 and the shortfall of 2.5 shows as 3.
        assertEquals("本次兑换狐点12，目前还差狐点1。快去赚狐点！", goEarn(payment, fragment, "11.8"));
        assertEquals("本次兑换狐点14，目前还差狐点3。快去赚狐点！", goEarn(payment, fragment, "13.5"));
        // Neither refused attempt reaches the server.
        assertTrue(server.state.withdrawals.isEmpty());
    }

    /** Taps withdraw with the amount, closes the go-earn dialog it opens and returns its text. */
    private static String goEarn(Activity payment, PayMentFragment fragment, String amount) {
        fragment.embodiedAmount.setText(amount);
        payment.findViewById(R.id.money_tixian).performClick();
        AppRunner.idleFor(100);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("tixian").getView();
        // The dialog is closed before its text is read, so the next call starts with no go-earn
        // dialog showing; the detached view still holds its text.
        dialog.findViewById(R.id.nomoney_close).performClick();
        AppRunner.idleFor(100);
        return ((TextView) dialog.findViewById(R.id.nonmoney_desc)).getText().toString();
    }

    @Test
    public void tooLittleBalanceOpensGoEarnWhichSwitchesTheHostToTheGoodsTab() {
        Activity payment = openWithBalance(420, "5.20");
        PayMentFragment fragment = fragmentOf(payment);
        // waitFor returns the view once it is non-null; tapping it picks the amount the dialog
        // then reports as 10, which against the 5.20 balance is short 4.80, shown as 5.
        AppRunner.<View>waitFor(() -> payment.findViewById(R.id.changeLayout)).performClick();
        payment.findViewById(R.id.money_tixian).performClick();
        AppRunner.idleFor(100);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("tixian").getView();
        assertEquals("本次兑换狐点10，目前还差狐点5。快去赚狐点！", ((TextView) dialog.findViewById(R.id.nonmoney_desc)).getText().toString());

        // Go earn finishes the withdrawal screen without recording any withdrawal.
        dialog.findViewById(R.id.nomoney_share).performClick();
        assertTrue(payment.isFinishing());
        assertTrue(server.state.withdrawals.isEmpty());
        ShadowActivity shadow = shadowOf(payment);
        // Robolectric does not pass results between activities, so the finished screen's result
        // code and data are handed to the host by hand; the host is then expected on its goods
        // tab.
        shadowOf(main).receiveResult(paymentIntent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(R.id.main_tab_article, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }
}
