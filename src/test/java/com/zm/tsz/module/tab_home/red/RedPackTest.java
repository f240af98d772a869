package com.zm.tsz.module.tab_home.red;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J17: drawing a double card, opening a packet with it (twice the money, the card used up, the
 * money in the balance), and a second draw refused once the day's draw is used.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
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

    private Dialog dialogWith(int id) {
        // This returns null until the latest dialog holds the view, so waitFor keeps polling until
        // the right dialog is up.
        return AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id) != null ? ShadowDialog.getLatestDialog() : null);
    }

    /** The page of the daily packets, once its cards are shown. */
    private static Activity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackActivity.class);
        // Type "1" with the name "日常红包" opens the daily packets.
        intent.putExtra("typeId", "1");
        intent.putExtra("redName", "日常红包");
        Activity page = AppRunner.launch(intent);
        // The first card slot only gets its listener once the cards have loaded.
        AppRunner.waitFor(() -> page.findViewById(R.id.one_id).hasOnClickListeners());
        return page;
    }

    @Test
    public void drawACardOpenThePacketDoubledAndTheNextDrawIsRefused() {
        Activity page = openPage();

        page.findViewById(R.id.one_id).performClick();
        // The draw shows a double card, and the server holds exactly one card for the user.
        assertEquals("双倍卡", ((TextView) dialogWith(R.id.ward_card).findViewById(R.id.ward_card)).getText().toString());
        assertEquals(1, server.state.cardsOf(user).size());
        AppRunner.waitFor(() -> page.findViewById(R.id.two_id).getVisibility() == View.VISIBLE);
        // The drawn card fills the first slot and is marked as chosen.
        assertEquals(View.VISIBLE, page.findViewById(R.id.one_check_id).getVisibility());

        // Grabbing the packet uses up the chosen card, and the doubled mark then shows.
        page.findViewById(R.id.dailyred_qiang).performClick();
        AppRunner.waitFor(() -> page.findViewById(R.id.double_id).getVisibility() == View.VISIBLE);
        String money = ((TextView) page.findViewById(R.id.dailyred_money)).getText().toString();
        // the balance less the 1.00 小明 has from the seed for 小红
        assertEquals(State.money(server.state.balance(user) - 100) + "狐点", money);
        assertTrue(server.state.cardsOf(user).isEmpty());

        // the card list reloads after the grab: with no card left, the first slot is the draw card
        AppRunner.waitFor(() -> page.findViewById(R.id.two_id).getVisibility() == View.INVISIBLE);
        page.findViewById(R.id.one_id).performClick();
        // with no draw left the tap asks nothing of the server: the refusal shows at once
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("机会已用完", ((TextView) refusal.findViewById(R.id.title_id)).getText().toString());
        assertEquals("升级VIP", ((TextView) refusal.findViewById(R.id.pay_vip_id)).getText().toString());
        assertTrue(server.state.cardsOf(user).isEmpty());
    }

    @Test
    public void anOpenedPacketCountsDownToTheNextAndThenCloses() {
        Activity page = openPage();
        // the page's own first loads end before the tap, as a user's would
        AppRunner.idleFor(1000);
        page.findViewById(R.id.dailyred_qiang).performClick();
        AppRunner.waitFor(() -> page.findViewById(R.id.dailyred_redcontain).getVisibility() == View.VISIBLE);

        // One second after opening, the next packet's countdown is under an hour.
        AppRunner.idleFor(1000);
        String time = ((TextView) page.findViewById(R.id.dailyred_time)).getText().toString();
        assertTrue(time, time.matches("00:59:5\\d"));
        // An hour on (run a second at a time, as the ticks come) the packet has closed.
        for (int second = 0; second < 60 * 60; second++) {
            AppRunner.idleFor(1000);
        }
        // After the countdown, the grab button shows again for the next packet.
        assertEquals(View.VISIBLE, page.findViewById(R.id.dailyred_qiang).getVisibility());
    }
}
