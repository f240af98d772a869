/*
 * Tests the withdrawal records screen against a server signed in by setUp. withdraw files a
 * request through PayMentActModule and waits for its reply, so the server's withdrawals list holds
 * the requests in order, and completeWithdrawal then marks the first one paid. The reminder's
 * outcome is read from the "remind" dialog among CrashInRecordFragment's child fragments: with
 * nothing in process it stays absent and a toast explains, and with a pending withdrawal it is a
 * RemindSuccessDialog. The help button starts NewWebActivity with the h5_tixian string as its url.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import android.app.Activity;
import android.content.Intent;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.dialog.RemindSuccessDialog;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.tab_home.payment.PayMentActModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J25: the withdrawal records list each withdrawal with its state under the totals, a reminder
 * reaches the service, and the help page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashInRecordTest {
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

    private void withdraw(String money) {
        WithDrawModel withdrawal = new WithDrawModel();
        withdrawal.setMail("xiaoming@example.com");
        withdrawal.setName("王小明");
        withdrawal.setMoney(money);
        List<Object> results = new ArrayList<>();
        new PayMentActModule().withDraw(withdrawal).subscribe(results::add);
        // Waiting for each reply keeps the two requests in order, so withdrawals.get(0) below is
        // the 10.
        AppRunner.waitFor(() -> !results.isEmpty());
    }

    private static Object remindDialog(Activity records) {
        // Null until the screen has shown a reminder dialog.
        return ((CrashInRecordAct) records).getSupportFragmentManager().findFragmentByTag(CrashInRecordFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag("remind");
    }

    @Test
    public void aReminderWithNothingInProcessIsRefused() {
        Activity records = AppRunner.launch(new Intent(MyApplication.getContext(), CrashInRecordAct.class));
        records.findViewById(R.id.crashrecord_reminder).performClick();

        AppRunner.waitFor(() -> "您没有处理中的提现".equals(AppRunner.lastToast()));
        assertNull(remindDialog(records));
    }

    @Test
    public void theRecordsShowEachWithdrawalUnderTheTotalsAndRemindAndHelpWork() {
        // 31.00 earned with the 1.00 小明 has from the seed for 小红
        server.state.credit(server.state.userOfPhone("13800000001"), "daily_red", "日常红包", 3000);
        // After 10 and 20 are taken out, 31.00 stays the total earned, 20.00 is in process and
        // 10.00 is paid once the first is completed.
        withdraw("10");
        withdraw("20");
        State.Withdrawal paid = server.state.withdrawals.get(0);
        server.state.completeWithdrawal(paid.id);

        Activity records = AppRunner.launch(new Intent(MyApplication.getContext(), CrashInRecordAct.class));
        AppRunner.waitFor(() -> AppRunner.texts(records).contains("已兑换"));

        // No dialog is left showing once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<String> texts = AppRunner.texts(records);
        // The slice runs from the first total's label to the value after the paid label, so the
        // three labels and their amounts must come in this order.
        assertEquals(Arrays.asList("累计收入（元）", "31.00", "兑换中（元）", "20.00", "已兑换（元）", "10.00"),
                texts.subList(texts.indexOf("累计收入（元）"), texts.indexOf("已兑换（元）") + 2));
        assertTrue(texts.containsAll(Arrays.asList("兑换中", "已兑换")));

        records.findViewById(R.id.crashrecord_reminder).performClick();
        assertTrue(AppRunner.waitFor(() -> remindDialog(records)) instanceof RemindSuccessDialog);

        records.findViewById(R.id.crashrecord_help).performClick();
        Intent help = AppRunner.nextStarted();
        assertEquals(NewWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(records.getString(R.string.h5_tixian), help.getStringExtra("url"));
    }
}
