package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J51: the channel screens list the older server's app numbers by category, and adding one
 * reports a change to the screen that opened the list.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    /**
     * Reassigned in the paging test, so tearDown always stops the server that was started last.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Signs in before every test so that both screens send their requests with a user.
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity category() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntryCatetoryActivity.class);
        // Every test opens this category; fillTwoPages adds its extra apps, with type 2, to the
        // server's second channel.
        intent.putExtra(EntryCatetoryActivity.EXTRA_ID_KEY, "2");
        return AppRunner.launch(intent);
    }

    private static FragmentActivity manageList() {
        // The host is set up before the fragment is added, and commitNow adds it at once, so the
        // list view exists as soon as this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, EntryManageFragment.newInstance()).commitNow();
        return host;
    }

    @Test
    public void aCategoryListsItsAppsAndAddingOneIsReported() {
        Activity category = category();
        ListView list = (ListView) category.findViewById(R.id.entrymanageact_list);
        // The category starts with 2 apps; the texts check then requires the row "小明" to come
        // before "示例天气".
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 2);
        List<String> texts = AppRunner.texts(category);
        assertTrue(texts.indexOf("小明") >= 0 && texts.indexOf("小明") < texts.indexOf("示例天气"));

        // getView with no recycled view builds the first row afresh, and clicking its toggle must
        // set RESULT_OK on the category screen, the result its opener receives.
        list.getAdapter().getView(0, null, list).findViewById(R.id.entry_item_toggle).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
    }

    @Test
    public void theManageListShowsTheCategories() {
        FragmentActivity host = manageList();
        ListView list = (ListView) host.findViewById(R.id.entry_list);
        AppRunner.waitFor(() -> list.getAdapter().getCount() > 0);
        // The wait only needs some rows, so a different final count fails this assertion rather
        // than timing out.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(AppRunner.texts(host).containsAll(Arrays.asList("常用", "移除", "生活")));
    }

    @Test
    public void aRefusedReplyLeavesBothListsEmpty() {
        // The same phone is signed in again on the server before the screens open, and the test
        // expects both lists' requests to be refused.
        server.state.signIn(server.state.userOfPhone("13800000001"));
        Activity category = category();
        // With no rows to wait for, the closing of the loading dialog marks the reply as handled.
        AppRunner.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) category.findViewById(R.id.entrymanageact_list)).getAdapter().getCount());

        FragmentActivity host = manageList();
        AppRunner.waitFor(() -> host.findViewById(R.id.entry_empty).isShown());
        assertEquals(0, ((ListView) host.findViewById(R.id.entry_list)).getAdapter().getCount());
    }

    @Test
    public void aFailedRequestHidesTheLoadingOfTheManageList() {
        // Stopped before the fragment exists, so its very first request fails.
        server.stop();
        FragmentActivity host = manageList();
        AppRunner.waitFor(() -> host.findViewById(R.id.entry_empty).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 25 apps in category 2 and 25 categories, so that each list has a second page. */
    private static void fillTwoPages(StandInServer server) {
        // 23 added to the 2 apps and 4 categories the other tests see gives 25 apps and 27
        // categories, the totals awaited at the end of the paging test.
        for (int i = 0; i < 23; i++) {
            Map<String, Object> app = new HashMap<>();
            app.put("id", "app" + i);
            app.put("appname", "应用" + i);
            app.put("type", 2);
            server.state.channels.get(1).apps.add(app);
            State.Channel channel = new State.Channel();
            channel.categoryId = "c" + i;
            channel.categoryName = "分类" + i;
            channel.categoryType = 1;
            // Each added category gets an empty app list of its own.
            channel.apps = new ArrayList<>();
            server.state.channels.add(channel);
        }
    }

    @Test
    public void aFailedRequestForMoreRowsIsMadeAgainOnTheNextScroll() {
        fillTwoPages(server);
        Activity category = category();
        FragmentActivity host = manageList();
        ListView apps = (ListView) category.findViewById(R.id.entrymanageact_list);
        ListView groups = (ListView) host.findViewById(R.id.entry_list);
        // First pages hold 20 apps and 22 categories, fewer than the totals, so each list still
        // has rows to fetch.
        AppRunner.waitFor(() -> apps.getAdapter().getCount() == 20 && groups.getAdapter().getCount() == 22);

        // Stopping here makes the next-page requests fail.
        server.stop();
        // Selecting the last loaded row (index 19 of 20, 21 of 22) brings each list to its end,
        // which is what asks for more rows.
        apps.setSelection(19);
        groups.setSelection(21);
        AppRunner.waitFor(() -> host.findViewById(R.id.entry_empty).isShown() && !ShadowDialog.getLatestDialog().isShowing());

        // The new server starts with its own state, so the data is filled again and the user signs
        // in again before the same scroll is repeated.
        server = AppRunner.server();
        fillTwoPages(server);
        AppRunner.signIn("13800000001", "123456");
        apps.setSelection(19);
        groups.setSelection(21);
        AppRunner.waitFor(() -> apps.getAdapter().getCount() == 25 && groups.getAdapter().getCount() == 27);
    }
}
