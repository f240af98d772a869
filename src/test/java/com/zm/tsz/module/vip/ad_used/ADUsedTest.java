/*
 * Seeds one ad placement straight into the server state for the signed-in user. It then opens the
 * used-ads screen and compares every text on it, in order, with what the placement should produce.
 */
package com.zm.tsz.module.vip.ad_used;

import android.app.Activity;
import android.content.Intent;

import com.zm.tsz.AppRunner;
import com.zm.tsz.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;

/**
 * J49: the ads a VIP already put on shared articles, opened by intent, one row each with the
 * article and how often it was shared and read.
 */
@RunWith(RobolectricTestRunner.class)
public class ADUsedTest {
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
    public void theAdsPutOnSharedArticlesAreListed() {
        State.AdPlacement placement = new State.AdPlacement();
        placement.id = "7";
        // Tied to the signed-in user's id; the screen lists only that user's placements.
        placement.user_id = server.state.userOfPhone("13800000001").user_id;
        placement.adId = "5";
        placement.newsShareId = "3001";
        placement.title = "春季上新";
        placement.shareCount = 3;
        placement.browseCount = 42;
        server.state.adPlacements.add(placement);

        Activity used = AppRunner.launch(new Intent(MyApplication.getContext(), ADUsedActivity.class));
        // Waiting for the title ensures the load has finished before the full comparison.
        AppRunner.waitFor(() -> AppRunner.texts(used).contains("春季上新"));
        // The order is: back label, row number 1, title, then the share count 3 and the read count
        // 42 from the placement. The ad and share ids are not shown.
        assertEquals(Arrays.asList("返回", "1", "春季上新", "分享", "3", "阅读", "42"), AppRunner.texts(used));
    }
}
