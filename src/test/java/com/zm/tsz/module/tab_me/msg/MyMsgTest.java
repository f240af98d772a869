/*
 * Tests the messages screens against the server from AppRunner, with the first seeded user signed
 * in. The first test marks a notification unread and opens the announcements from the home header
 * under an ActivityController, so the home can be stopped and resumed. It then finds a row with
 * row and checks its link and the cleared mark. The second test seeds fifty messages and scrolls
 * the other message list until all have loaded.
 */
package com.zm.tsz.module.tab_me.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.getui.PushDemoReceiver;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J40: the header's messages button opens the announcements, newest first; one with a link opens
 * it, and once they are read the header's unread mark is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMsgTest {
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

    /** The row whose text starts with the given text. */
    private static View row(View view, String text) {
        // On a match the search climbs to the child sitting directly under the RecyclerView, which
        // is the item view that takes the click.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Searches depth-first over the children in order, so the first matching row in layout
        // order is returned; it returns null when none matches, which keeps waitFor polling.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void readingTheMessagesClearsTheUnreadMark() {
        // Setting the share-notification flag makes the header show its unread mark before the
        // messages are read.
        PushDemoReceiver.setShareNotification(RuntimeEnvironment.getApplication(), true);
        // The controller lets the test pause, stop and later restart the home, as leaving it for
        // another screen would.
        ActivityController<? extends Activity> home = AppRunner.controller(AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)));
        View unread = home.get().findViewById(R.id.widget_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());

        home.get().findViewById(R.id.widget_msg).performClick();
        Intent next = AppRunner.nextStarted();
        assertEquals(MyMsgActivity.class.getName(), next.getComponent().getClassName());
        home.pause().stop();
        Activity messages = AppRunner.launch(next);
        View withdrawRule = AppRunner.waitFor(() -> row(messages.getWindow().getDecorView(), "提现规则更新"));
        List<String> texts = AppRunner.texts(messages);
        // Newer messages come first, so the later timestamp's text is expected to precede the
        // earlier one's.
        assertTrue(texts.indexOf("2024-05-05 09:00:00") < texts.indexOf("2024-05-03 09:00:00"));

        withdrawRule.performClick();
        Intent link = AppRunner.nextStarted();
        assertEquals(NewWebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://app.example/help/withdraw.html", link.getStringExtra("url"));

        messages.finish();
        // After the messages screen closes and the home goes through restart, start and resume,
        // the same unread view is expected to be gone.
        home.restart().start().resume();
        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void theMessageListLoadsPageAfterPage() {
        State.User user = server.state.userOfPhone("13800000001");
        for (int i = 0; i < 50; i++) {
            server.state.addMessage(user, 5, "消息" + i);
        }
        Activity messages = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
        ListView list = (ListView) messages.findViewById(R.id.msgact_list);
        // The counts expect pages of twenty: selecting the last row asks for the next page, giving
        // 20, then 40, then the remaining 10 for 50.
        for (int count : new int[]{20, 40, 50}) {
            AppRunner.waitFor(() -> list.getAdapter().getCount() >= count);
            list.setSelection(list.getAdapter().getCount() - 1);
        }
    }
}
