/*
 * Tests the classic home reached through ClassicHome.open, which waits for the red-packet count,
 * with the server's user state set before opening. The withdraw gate is followed on two paths.
 * With no ad ready, a tap shows the "ad" dialog among HomeFragment's child fragments, its share
 * button sends the invite link, and a second tap starts PayMentACt. Calling onAdDismissed directly
 * on the host plays the part of a watched ad and lets the next tap through. Home data without a
 * user or rank goes straight to showHomeData to check the level falls back to Lv.0.
 */
package com.zm.tsz.module.tab_home.main;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.main.module.HomeModule;
import com.zm.tsz.module.tab_home.payment.PayMentACt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.State;

import static com.zm.tsz.module.tab_home.main.ClassicHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J15 (classic home) and J23 (its withdraw gate): the wz home's share_id text swaps in the classic
 * home, which shows the user's earnings and daily red packets; without a ready ad the withdraw
 * gate asks for a share, after which the next tap opens the withdrawal, as it does once a watched
 * ad (J6) is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicHomeTest {
    private StandInServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        user = server.state.userOfPhone("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClassicHomeShowsTheEarningsAndTheDailyRedPacketsUsed() {
        // 12.34 earned with the 1.00 小明 has from the seed for 小红
        server.state.credit(user, "daily_red", "每日红包", 1134);
        // Three of the day's ten grabs used, shown as 3/10.
        server.state.packetsOf(user).dailyGrabbed = 3;

        NewMainActivity host = ClassicHome.open();

        assertEquals("12.34", text(host, R.id.homefg_totalincome));
        assertEquals("3/10", text(host, R.id.homefg_redcount));
        assertEquals("总收入最高12.34元", text(host, R.id.homefg_maxincome));
        // Tapping the head switches the host to the me tab.
        host.findViewById(R.id.homefg_head).performClick();
        assertEquals(R.id.main_tab_me, ((RadioGroup) host.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void homeDataWithoutAUserOrItsRankShowsLevelZero() {
        NewMainActivity host = ClassicHome.open();

        // The first JSON has no user at all, the second a user with total_money but no rank; each
        // must show Lv.0, and the second also sets the income to 1.50.
        for (String data : new String[] {"{\"red_bag\":{}}", "{\"red_bag\":{},\"user\":{\"total_money\":1.5}}"}) {
            AppRunner.fragment(host, HomeFragment.class).showHomeData(new Gson().fromJson(data, HomeModule.class));
            assertEquals("Lv.0", text(host, R.id.homefg_lv));
        }
        assertEquals("1.50", text(host, R.id.homefg_totalincome));
    }

    @Test
    public void withoutAnAdTheWithdrawGateSharesTheInviteLinkAndThenOpensTheWithdrawal() {
        NewMainActivity host = ClassicHome.open();

        AppRunner.fragment(host, HomeFragment.class).getView().findViewById(R.id.homefg_tixian).performClick();
        // The dialog comes up after the tap's work finishes, so waitFor polls until its share view
        // can be found.
        TextView share = AppRunner.waitFor(() -> {
            DialogFragment dialog = (DialogFragment) AppRunner.fragment(host, HomeFragment.class).getChildFragmentManager().findFragmentByTag("ad");
            return dialog == null ? null : (TextView) dialog.getDialog().findViewById(R.id.nomoney_share);
        });
        assertEquals("分享后提现", share.getText().toString());
        share.performClick();
        Intent chooser = AppRunner.waitFor(AppRunner::nextStarted);
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The pattern allows any text before the newline and any host ending in app.example, and
        // pins the invitor to 10001.
        assertTrue(sent, sent.matches("(?s).*\\nhttp://[a-z0-9.-]*app\\.example/register\\.html\\?invitor=10001&name=.*"));

        AppRunner.fragment(host, HomeFragment.class).getView().findViewById(R.id.homefg_tixian).performClick();
        assertEquals(PayMentACt.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWatchedAdOpensTheWithdrawalOnTheNextTap() {
        NewMainActivity host = ClassicHome.open();

        // A null ad is passed; the call alone takes the place of closing a watched ad.
        host.onAdDismissed(null);
        AppRunner.fragment(host, HomeFragment.class).getView().findViewById(R.id.homefg_tixian).performClick();
        assertEquals(PayMentACt.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }
}
