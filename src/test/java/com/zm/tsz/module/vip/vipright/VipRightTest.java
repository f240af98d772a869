/*
 * Checks the VIP rights page for two cases, a regular user and a VIP. In both, the Me tab is
 * loaded first so that the page reads the VIP state from the account the tab stores. A non-VIP
 * sees the current and original prices and can open the pay dialog. A VIP sees the expiry, and the
 * pay button is hidden.
 */
package com.zm.tsz.module.vip.vipright;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J47: the VIP rights page, opened by intent, shows the price and a pay button to a user who is
 * not VIP, and the expiry instead to a VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipRightTest {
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

    /** The Me tab stores the account the page reads its VIP state from. */
    private Activity openRights(boolean vip) {
        Activity main = AppRunner.launch(new Intent(MyApplication.getContext(), NewMainActivity.class).putExtra("tab", 4));
        // Waits until the stored account has both the expected VIP flag and a phone. Launching the
        // page earlier could show the previous state.
        AppRunner.waitFor(() -> ApprenticeModule.getInstance(main).is_vip() == vip && ApprenticeModule.getInstance(main).getPhone() != null);
        return AppRunner.launch(new Intent(MyApplication.getContext(), VipRightAct.class));
    }

    @Test
    public void aUserWhoIsNotVipSeesThePriceAndCanPay() {
        Activity rights = openRights(false);
        AppRunner.waitFor(() -> "¥68.00".equals(((TextView) rights.findViewById(R.id.vip_currentprice)).getText().toString()));
        assertEquals("¥98.00", ((TextView) rights.findViewById(R.id.vip_orgprice)).getText().toString());
        // The expiry line stays hidden for a user who is not VIP.
        assertEquals(View.GONE, rights.findViewById(R.id.vipprivilege_endtime).getVisibility());

        rights.findViewById(R.id.vipprivilege_pay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The pay dialog shows the same price as the page, without the currency sign.
        assertEquals("68.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.paydialog_price)).getText().toString());
    }

    @Test
    public void aVipSeesTheExpiryAndNoPayButton() {
        // Set before the Me tab loads, so the stored account comes back as VIP.
        server.state.setVip(user, true);
        Activity rights = openRights(true);
        // Read right after launch with no wait, so the expiry must be filled in as soon as the
        // page opens.
        assertEquals("会员到期 永久", ((TextView) rights.findViewById(R.id.vipprivilege_endtime)).getText().toString());
        assertEquals(View.GONE, rights.findViewById(R.id.vipprivilege_pay).getVisibility());
    }
}
