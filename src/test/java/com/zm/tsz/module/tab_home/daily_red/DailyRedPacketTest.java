package com.zm.tsz.module.tab_home.daily_red;

import android.view.View;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.main.ClassicHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.State;

import static com.zm.tsz.module.tab_home.main.ClassicHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J20: the classic home opens the daily red packet with the grabs left; a grab credits a random
 * amount, counts against the day's quota and starts the countdown to the next; with the quota
 * used, a grab offers VIP (more packets a day) instead.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRedPacketTest {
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

    private DailyRedPacketActivity openFromHome() {
        NewMainActivity host = ClassicHome.open();
        host.findViewById(R.id.homefg_dailyred).performClick();
        // The home tap only started the intent; launch builds the screen from it.
        return (DailyRedPacketActivity) AppRunner.launch(AppRunner.nextStarted());
    }

    @Test
    public void aGrabCreditsTheAmountShownAndCountsDownToTheNext() {
        DailyRedPacketActivity red = openFromHome();
        // The quota is 10 and nothing has been grabbed yet.
        assertEquals("本日已抢红包0次，还有10次机会", text(red, R.id.dailyred_use));

        red.findViewById(R.id.dailyred_qiang).performClick();
        // The amount text fills once the server's reply arrives.
        AppRunner.waitFor(() -> text(red, R.id.dailyred_money).length() > 0);
        // The countdown is first read after three seconds.
        AppRunner.idleFor(3000);
        int left = seconds(text(red, R.id.dailyred_time));
        AppRunner.idleFor(10000);

        State.Packets packets = server.state.packetsOf(user);
        assertEquals(1, packets.dailyGrabbed);
        // with the 1.00 小明 has from the seed for 小红
        assertEquals(packets.dailyLastCents + 100, server.state.balance(user));
        // The amount shown is the credited cents formatted by State.money, plus "元".
        assertEquals(State.money(packets.dailyLastCents) + "元", text(red, R.id.dailyred_money));
        assertEquals("本日已抢红包1次，还有9次机会", text(red, R.id.dailyred_use));
        // The countdown starts at about 30 minutes: more than 29 * 60 - 10 = 1730 seconds must be
        // left after the three-second wait.
        assertTrue(left > 29 * 60 - 10);
        // One second a second (a tick may slip past the end of the ten).
        int counted = left - seconds(text(red, R.id.dailyred_time));
        assertTrue("counted " + counted, counted >= 9 && counted <= 10);
    }

    @Test
    public void theGrabButtonSpinsUntilThePacketOpensAndARebuiltScreenLetsTheSpinEnd() {
        DailyRedPacketActivity red = openFromHome();
        red.findViewById(R.id.dailyred_qiang).performClick();
        AppRunner.waitFor(() -> text(red, R.id.dailyred_money).length() > 0);
        assertEquals(View.VISIBLE, red.findViewById(R.id.dailyred_qiang).getVisibility());

        // The screen is rebuilt mid-spin; the test passes if the idle that follows ends the spin
        // without an exception.
        AppRunner.controller(red).recreate();
        AppRunner.idleFor(3000);
    }

    @Test
    public void aGrabThatCannotReachTheServerEndsAndTheButtonTakesTapsAgain() {
        DailyRedPacketActivity red = openFromHome();
        // The first tick, with no packet open, ends the countdown that the screen starts.
        AppRunner.idleFor(1000);
        // Stopping the server makes the grab fail; the button must still become tappable again.
        server.stop();
        red.findViewById(R.id.dailyred_qiang).performClick();
        AppRunner.waitFor(() -> red.findViewById(R.id.dailyred_qiang).isEnabled());
    }

    /** "00:29:57" is 1797. */
    private static int seconds(String time) {
        // Only "HH:MM:SS" parses; any other form throws.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void withTheQuotaUsedAGrabOffersVipAndAsksTheServerNothing() {
        // The quota is used up before the screen opens, so the grab never reaches the server.
        server.state.packetsOf(user).dailyGrabbed = server.state.config.daily_red.quota;
        DailyRedPacketActivity red = openFromHome();
        assertEquals("本日已抢红包10次，明天再来啦~", text(red, R.id.dailyred_use));

        red.findViewById(R.id.dailyred_qiang).performClick();

        assertNotNull(AppRunner.waitFor(() -> red.getSupportFragmentManager().findFragmentByTag("vip")));
        // The balance stays at the seed's 100 cents: nothing was credited.
        assertEquals(100, server.state.balance(user));
    }
}
