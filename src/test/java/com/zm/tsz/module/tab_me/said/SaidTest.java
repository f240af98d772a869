package com.zm.tsz.module.tab_me.said;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.vip.vipright.pay.PaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J46: the VIP page, opened from the Me tab, buys VIP from the wallet when it holds the price;
 * Alipay and WeChat answer unpaid here, which leaves the user without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class SaidTest {
    private StandInServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = AppRunner.server();
        user = server.state.userOfPhone("13800000001");
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the VIP page from the Me tab and its pay dialog once the price is there. */
    private Activity openPayDialog() {
        // Tab 4 is the Me tab.
        Activity main = AppRunner.launch(new Intent(MyApplication.getContext(), NewMainActivity.class).putExtra("tab", 4));
        main.findViewById(R.id.mine_vip_id).performClick();
        Activity said = AppRunner.launch(AppRunner.nextStarted());
        // The pay button is pressed only once the price has loaded.
        AppRunner.waitFor(() -> "¥68.00".equals(((TextView) said.findViewById(R.id.vipPrice)).getText().toString()));
        said.findViewById(R.id.vip_pay).performClick();
        return said;
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void theWalletPaysForVipWhenItHoldsThePrice() {
        // 小明 has 1.00 more from the seed, for 小红
        server.state.credit(user, "daily_red", "日常红包", 9900);
        // With the seeded 100 and these 9900, the wallet holds 10000, at least the 6800 (¥68.00)
        // price.
        openPayDialog();
        click(R.id.paydialog_pocket);
        click(R.id.paydialog_pay);

        Intent next = AppRunner.waitFor(AppRunner::nextStarted);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(user.is_vip);
        // 10000 − 6800 = 3200 left in the wallet.
        assertEquals(3200, server.state.balance(user));
        // Backing out of the success page goes to the main screen.
        AppRunner.launch(next).onBackPressed();
        assertEquals(NewMainActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());

        // The Me tab reads the VIP state back from the server; its VIP button then leads nowhere.
        Activity main = AppRunner.launch(new Intent(MyApplication.getContext(), NewMainActivity.class).putExtra("tab", 4));
        AppRunner.waitFor(() -> ApprenticeModule.getInstance(main).is_vip());
        main.findViewById(R.id.mine_vip_id).performClick();
        // Null means the VIP button started no screen for a VIP.
        assertEquals(null, AppRunner.nextStarted());
    }

    @Test
    public void aWalletTooPoorAloneIsRefused() {
        // 100 seeded plus 400 gives 500, short of the 6800 price.
        server.state.credit(user, "daily_red", "日常红包", 400);
        openPayDialog();
        click(R.id.paydialog_pocket);
        click(R.id.paydialog_alipay);
        click(R.id.paydialog_pay);

        assertEquals("余额不足，请同时选择第三方支付", AppRunner.lastToast());
        assertFalse(user.is_vip);
        // A refused payment leaves the 500 untouched.
        assertEquals(500, server.state.balance(user));
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndLeaveTheUserWithoutVip() {
        Activity said = openPayDialog();
        // Paying with nothing picked records an alipay order that stays pending.
        click(R.id.paydialog_pay);
        // the unpaid answer's toast is empty; the apprentice tab may toast too (no SD card here)
        AppRunner.waitFor(() -> ShadowToast.showedToast(""));
        assertEquals(null, AppRunner.nextStarted());
        State.VipOrder order = server.state.lastVipOrderOf(user);
        assertEquals("alipay pending", order.type + " " + order.status);

        said.findViewById(R.id.vip_pay).performClick();
        click(R.id.paydialog_alipay);
        click(R.id.paydialog_wechatpay);
        click(R.id.paydialog_pay);
        // The WeChat answer arrives as a started screen; launching it gives the cancel toast.
        Intent answer = AppRunner.waitFor(AppRunner::nextStarted);
        AppRunner.launch(answer);
        assertEquals("取消支付", AppRunner.lastToast());
        assertEquals(null, AppRunner.nextStarted());
        assertFalse(user.is_vip);
    }
}
