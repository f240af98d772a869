/*
 * Drives the family screen through the tab host against a local server whose State the tests edit
 * before signing in. Each test gets a fresh server in setUp and stops it in tearDown. openFamily
 * starts the host on tab 3, taps the family entry and launches the screen that tap starts, so a
 * sign-in must come before it. One case adds an apprentice of an apprentice and checks the row,
 * one signs in a user with no apprentices, and one stops the server to check that a failed load
 * also ends in the empty text.
 */
package com.zm.tsz.module.tab_apprentice.family;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * J36: the family list, opened from tab 3, lists the user's apprentices as the server holds them,
 * each with how many apprentices it has in turn; a user without apprentices sees the empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class FoxFamilyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The host start and the tap on hlqy each leave a started intent, which nextStarted returns
     * and launch brings up; the second launch is the family screen, which this returns.
     */
    private static Activity openFamily() {
        NewMainActivity.startAtIndex(RuntimeEnvironment.getApplication(), 3);
        Activity main = AppRunner.launch(AppRunner.nextStarted());
        main.findViewById(R.id.hlqy).performClick();
        return AppRunner.launch(AppRunner.nextStarted());
    }

    @Test
    public void listsTheApprenticesWithTheirOwnCounts() {
        // 小红 is 小明's apprentice in the seed; she brings in one of her own.
        State state = server.state;
        // The new user's master is 13800000002's user, so that apprentice's row counts one
        // apprentice of her own, shown as 1人 below.
        state.setMaster(state.createUser("13900000003"), state.userOfPhone("13800000002"));
        AppRunner.signIn("13800000001", "123456");

        Activity family = openFamily();
        TRecyclerView list = (TRecyclerView) family.findViewById(R.id.TRecyclerView);
        // waitFor polls until the first row's name view exists, so the asserts after it run on a
        // loaded list.
        TextView name = AppRunner.waitFor(() -> (TextView) list.findViewById(R.id.familyName));

        assertEquals(1, list.getBeans().size());
        assertEquals("小红", name.getText().toString());
        // The phone shows masked, keeping its first three and last four digits: 13800000002 gives
        // 138****0002.
        assertEquals("138****0002", ((TextView) list.findViewById(R.id.familyNum)).getText().toString());
        assertEquals("1人", ((TextView) list.findViewById(R.id.familyFriendNum)).getText().toString());
        assertEquals(View.GONE, family.findViewById(R.id.apprate_empty).getVisibility());
    }

    @Test
    public void aUserWithoutApprenticesSeesTheEmptyText() {
        AppRunner.signIn("13800000002", "654321");

        Activity family = openFamily();

        // The loading container hiding marks the end of the load, whether it returned no rows or
        // failed.
        AppRunner.waitFor(() -> family.findViewById(R.id.loadingcontainer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, family.findViewById(R.id.apprate_empty).getVisibility());
        assertEquals(0, ((TRecyclerView) family.findViewById(R.id.TRecyclerView)).getBeans().size());
    }

    @Test
    public void aFailedLoadEndsInTheEmptyText() {
        AppRunner.signIn("13800000001", "123456");
        // Stopping the server after sign-in makes the family request fail while the session stays
        // signed in.
        server.stop();

        Activity family = openFamily();

        AppRunner.waitFor(() -> family.findViewById(R.id.loadingcontainer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, family.findViewById(R.id.apprate_empty).getVisibility());
    }
}
