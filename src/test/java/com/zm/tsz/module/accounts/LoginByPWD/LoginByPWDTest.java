/*
 * Drives the password login screen by filling its phone and password fields and clicking submit,
 * against a StandInServer obtained for each test. It then checks one of three outcomes: the next
 * started activity, the UserInfo and TicketBean read back through the login activity's context, or
 * the last toast. The last test calls LoginPresenter directly, without the screen, and still
 * expects the ticket to be stored.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.presenter.LoginPresenter;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J8: phone and password against the stand-in server; the ticket and the user are stored and the
 * tab host opens, while a wrong password or a malformed phone shows why and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginByPWDTest {
    private StandInServer server;
    private Activity login;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // A fresh LoginActivity is launched for every test, and submit() writes into the views of
        // this instance.
        login = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so each test's server is stopped before the
        // next one is obtained.
        server.stop();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_id)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_id)).setText(password);
        // Both fields are filled before the click, so the submit handler reads the values given to
        // submit().
        login.findViewById(R.id.login_submit_id).performClick();
    }

    @Test
    public void aKnownAccountLogsInAndOpensTheTabHost() {
        // This phone is looked up again in the server state below, so it must be an account the
        // server knows.
        submit("13800000001", "123456");

        // The next screen starts only after the login request is answered, so the test waits for a
        // started activity instead of reading it at once.
        Intent next = AppRunner.waitFor(AppRunner::nextStarted);

        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小明", UserInfo.getInstance(login).user_name);
        // The ticket stored as service_id must equal the ticket the server issued to that user.
        assertEquals(server.state.userOfPhone("13800000001").ticket, TicketBean.getInstance(login).service_id);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        submit("13800000001", "000000");

        // The toast text comes from the server's reply, so the test waits for it.
        assertEquals("密码错误", AppRunner.waitFor(AppRunner::lastToast));
        // getInstance gives null while no user has been saved, which shows the failed login stored
        // nothing.
        assertNull(UserInfo.getInstance(login));
    }

    @Test
    public void aMalformedPhoneIsRefusedOnTheScreen() {
        submit("1380000", "123456");

        // The phone format is refused on the screen before any request, so the toast is read at
        // once without waiting, and no activity is started.
        assertEquals("错误的手机格式，请重新输入", AppRunner.lastToast());
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void theLoginPresenterLogsIn() {
        new LoginPresenter().login("13800000001", "123456", "");

        // waitFor hands back the supplier's value once it is non-null, here the saved ticket.
        TicketBean ticket = AppRunner.waitFor(() -> TicketBean.getInstance(login));
        assertEquals(server.state.userOfPhone("13800000001").ticket, ticket.service_id);
    }
}
