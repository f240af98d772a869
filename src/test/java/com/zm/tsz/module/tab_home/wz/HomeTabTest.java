/*
 * Exercises the home tab of the main screen against the server AppRunner provides, with the first
 * seeded user signed in. openHome launches the main screen and waits for the first slot's click
 * listener as the sign that the user's slots have been bound. openHomeAfterAPacket first opens a
 * daily packet through RedPackModule, so the second slot is not yet due. nextScreen reads which
 * activity a tap asked to start.
 */
package com.zm.tsz.module.tab_home.wz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.desc.RedDescActivity;
import com.zm.tsz.module.tab_home.red.RedPackActivity;
import com.zm.tsz.module.tab_home.red.RedPackModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab (tab 0): the user's red-packet slots from the server (J15), the countdown of a
 * packet not yet due (J16), the rules (J18) and the invite share (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StandInServer server;
    private Activity home;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openHome() {
        home = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        AppRunner.waitFor(() -> home.findViewById(R.id.common_red_one_iv_id).hasOnClickListeners());
    }

    private String nextScreen() {
        // Polls until a started intent is recorded and returns its target class name.
        return AppRunner.waitFor(AppRunner::nextStarted).getComponent().getClassName();
    }

    @Test
    public void homeShowsTheSlotsOfTheUserAndRefusesTheVipSlot() {
        openHome();

        assertTrue(AppRunner.texts(home).contains("小明"));
        AppRunner.waitFor(() -> ((TextView) home.findViewById(R.id.vip_id)).getText().toString().equals("Lv.2"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.common_red_three_id).getVisibility());
        // The fourth slot gets no click listener for this user, so tapping it does nothing.
        assertFalse(home.findViewById(R.id.common_red_four_iv_id).hasOnClickListeners());
        // 小红, his apprentice in the seed, gave him an invite packet
        assertTrue(home.findViewById(R.id.send_red_one_iv_id).hasOnClickListeners());

        home.findViewById(R.id.common_red_one_iv_id).performClick();
        assertEquals(RedPackActivity.class.getName(), nextScreen());
    }

    /** Opens the first daily packet, so that the second is not due for an hour, then the home. */
    private void openHomeAfterAPacket() {
        HashMap<String, String> open = new HashMap<>();
        open.put("redType", "1");
        // Opens a packet of redType 1 on the server before the home loads, so the home sees the
        // second slot waiting.
        new RedPackModule().fetchBagRed(open).subscribe();
        // The request runs asynchronously; waiting until the user has more than one entry makes
        // sure the server recorded it before the home asks.
        AppRunner.waitFor(() -> server.state.entriesOf(server.state.userOfPhone("13800000001")).size() > 1);
        openHome();
    }

    @Test
    public void aPacketNotYetDueShowsItsCountdown() {
        openHomeAfterAPacket();

        home.findViewById(R.id.common_red_two_iv_id).performClick();

        // Polls until a dialog with the wait-time view is showing and returns that view.
        TextView time = AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wait_time_id));
        // After a second of idling the countdown has ticked below the hour, so it reads 00:59 with
        // some seconds, and no screen is started.
        AppRunner.idleFor(1000);
        String countdown = time.getText().toString();
        assertTrue(countdown, countdown.matches("00:59:\\d\\d"));
        assertEquals(null, AppRunner.nextStarted());
    }

    @Test
    public void aPacketDueByTheTimeItIsTappedOpensItsPage() {
        openHomeAfterAPacket();
        // Moving the server clock on by 61 minutes makes the second packet due, so the tap opens
        // its page instead of the countdown.
        server.state.advanceClock(61 * 60 * 1000);

        home.findViewById(R.id.common_red_two_iv_id).performClick();
        assertEquals(RedPackActivity.class.getName(), nextScreen());
    }

    @Test
    public void rulesAndInviteShare() {
        openHome();

        home.findViewById(R.id.actionbar_right).performClick();
        assertEquals(RedDescActivity.class.getName(), nextScreen());

        home.findViewById(R.id.send_id).performClick();
        // The share goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with
        // the invite text.
        Intent chooser = AppRunner.waitFor(AppRunner::nextStarted);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("register.html?invitor=10001"));
    }
}
