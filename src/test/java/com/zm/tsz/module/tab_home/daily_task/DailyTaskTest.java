/*
 * Follows the daily task flow from the classic home: the tap on the task entry starts the task
 * screen for a result with REQUEST_CODE, and the test launches that screen itself and waits until
 * the header shows three tasks. Accepting the comment task finishes the screen, and the server
 * records flag "2" for task "1" for the user. Robolectric's shadow only records the finished
 * screen's result, so the test passes its code and intent to the host with receiveResult and
 * checks that the host moved to the apprentice tab.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_home.main.ClassicHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21: the classic home opens the day's tasks for a result; accepting a task tells the server,
 * which takes it once, and the result switches the host to the tab where the task is done.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {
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
    public void acceptingACommentTaskSwitchesTheHostToTheApprenticeTab() {
        NewMainActivity host = ClassicHome.open();
        host.findViewById(R.id.homefg_dailytask).performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(DailyTaskActivity.REQUEST_CODE, started.requestCode);
        Activity tasks = AppRunner.launch(started.intent);
        // A header total of /3 means the task rows have loaded.
        AppRunner.waitFor(() -> ClassicHome.text(tasks, R.id.dailytask_head_total).equals("/3"));

        // click climbs from the matching text to its first clickable parent, the task's row, which
        // opens the task dialog.
        ClassicHome.click(tasks.getWindow().getDecorView(), "评论一款应用");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView accept = (TextView) dialog.findViewById(R.id.daily_task_status_id);
        assertEquals("马上挑战", accept.getText().toString());
        accept.performClick();
        AppRunner.waitFor(tasks::isFinishing);

        assertEquals("2", server.state.dailyTaskFlag(server.state.userOfPhone("13800000001"), "1"));
        Intent result = shadowOf(tasks).getResultIntent();
        shadowOf(host).receiveResult(started.intent, shadowOf(tasks).getResultCode(), result);
        assertEquals(R.id.main_tab_apprentice, ((RadioGroup) host.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }
}
