/*
 * Starts each test signed in as the seeded account and checks two ways a session ends. In the
 * first, the server signs the same user in again, so the ticket the app holds goes stale. A
 * user-info request then makes the app start LoginActivity with isKicked set, and launching that
 * screen shows the reason. In the second, IonUtil.logout clears the stored UserInfo and TicketBean
 * and starts the login screen.
 */
package com.zm.tsz.module.accounts;

import android.content.Intent;

import com.zm.tsz.AppRunner;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J11 and J12: a session that ended elsewhere and a logout both forget the stored user and open
 * the login screen; a kicked one says why.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Both tests need a stored user and ticket to lose, so the sign-in happens before each
        // one.
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTicketTheServerNoLongerKnowsSendsTheUserToLoginWithTheReason() {
        // A second sign-in for the same user on the server side replaces the session from setUp,
        // leaving the app holding an old ticket.
        server.state.signIn(server.state.userOfPhone("13800000001"));

        // Both callbacks are empty because the test checks only the app's redirect, not what the
        // subscriber receives.
        new LoginByPWDModelCreate().getUserInfoFromHttp().subscribe(user -> { }, error -> { });
        Intent next = AppRunner.waitFor(AppRunner::nextStarted);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so true here means the app set it when redirecting.
        assertTrue(next.getBooleanExtra("isKicked", false));
        // The reason is shown by the launched LoginActivity, so the intent is launched before
        // lastToast is read.
        AppRunner.launch(next);
        assertEquals("登录已失效，请重新登录", AppRunner.lastToast());
        assertNull(UserInfo.getInstance(MyApplication.getContext()));
    }

    @Test
    public void logoutForgetsTheUserAndTicket() {
        IonUtil.logout(MyApplication.getContext());

        assertNull(UserInfo.getInstance(MyApplication.getContext()));
        assertNull(TicketBean.getInstance(MyApplication.getContext()));
        // logout starts the login screen without waiting on anything, so nextStarted is read
        // directly.
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }
}
