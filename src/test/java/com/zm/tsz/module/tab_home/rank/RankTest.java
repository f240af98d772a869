/*
 * Checks the weekly ranking screen reached from the classic home. After two seeded users are
 * credited, the larger earner heads the list and the signed-in user sees their own rank and weekly
 * benefit; a null reply then empties the list and closes the loading dialog.
 */
package com.zm.tsz.module.tab_home.rank;

import android.app.Activity;
import android.view.View;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.main.ClassicHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.State;

import static com.zm.tsz.module.tab_home.main.ClassicHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J22: the classic home opens the ranking of this week's earnings, the top three in its header
 * and the user's own rank below.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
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

    @Test
    public void theUserWhoEarnedMoreLeadsAndTheUserSeesTheirOwnRank() {
        // 500 cents for the second user against 200 for the signed-in one puts the second user
        // first.
        server.state.credit(server.state.userOfPhone("13800000002"), "daily_red", "每日红包", 500);
        server.state.credit(server.state.userOfPhone("13800000001"), "daily_red", "每日红包", 200);
        NewMainActivity host = ClassicHome.open();

        host.findViewById(R.id.homefg_rankcontain).performClick();
        // The tap only records the intent; it is launched here to get the ranking screen.
        Activity rank = AppRunner.launch(AppRunner.nextStarted());
        // An empty rank number means the server reply has not been shown yet.
        AppRunner.waitFor(() -> text(rank, R.id.rank_num_id).length() > 0);

        assertEquals("小红", text(rank, R.id.first_name_id));
        assertEquals("小明", text(rank, R.id.second_name_id));
        assertEquals("2", text(rank, R.id.rank_num_id));
        assertEquals("小明", text(rank, R.id.rank_name_id));
        // With the master's share of 小红's earnings.
        assertEquals("￥" + State.money(server.state.weekBenefit(server.state.userOfPhone("13800000001"))), text(rank, R.id.rank_money_id));

        // An empty reply (no model) empties the ranking and ends the loading.
        ActionBarUtil.showLoading(rank);
        ((RankActivity) rank).showRankList(null);
        // The latest dialog is the one showLoading opened; the null reply has to dismiss it, hide
        // the user's own row and leave rank_list with no entries.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, rank.findViewById(R.id.rank_item_id).getVisibility());
        assertEquals(0, ((RankActivity) rank).rank_list.getBeans().size());
    }
}
