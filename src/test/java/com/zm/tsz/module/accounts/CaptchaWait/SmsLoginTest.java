package com.zm.tsz.module.accounts.CaptchaWait;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.accounts.SettingPWD.SettingPWDModelCreate;
import com.zm.tsz.module.accounts.SettingPWD.SettingPWDPresenter;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J9 and J10: a new phone signs in with the code the server sent it, which makes its account,
 * then sets a password on the first login and reaches the tab host.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    /**
     * Has no account on the server until a right code is entered, as the wrong-code test asserts.
     */
    private static final String PHONE = "13900000009";
    private StandInServer server;
    private Activity login;

    @Before
    public void setUp() {
        server = AppRunner.server();
        login = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_sms_id).performClick();
        // Waiting for a non-null view: the phone field exists only once the SMS fragment has been
        // shown.
        AppRunner.<View>waitFor(() -> login.findViewById(R.id.register_phone_id));
        ((TextView) login.findViewById(R.id.register_phone_id)).setText(PHONE);
        login.findViewById(R.id.register_next_id).performClick();
        // After this wait, codeSentTo(PHONE) returns the code in every test.
        AppRunner.waitFor(() -> server.state.codeSentTo(PHONE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void enterCode(String code) {
        ((TextView) login.findViewById(R.id.sms_login_val_id)).setText(code);
        login.findViewById(R.id.sms_login_next_id).performClick();
    }

    @Test
    public void aNewPhoneGetsAnAccountAndSetsItsPassword() {
        enterCode(server.state.codeSentTo(PHONE));
        AppRunner.<View>waitFor(() -> login.findViewById(R.id.setting_password_id));
        // The last fragment added is the password-setting screen, whose title hides its right
        // arrow.
        List<Fragment> screens = ((FragmentActivity) login).getSupportFragmentManager().getFragments();
        View setting = screens.get(screens.size() - 1).getView();
        assertEquals(View.GONE, setting.findViewById(R.id.title_right_arrow).getVisibility());
        // The account stored locally is the phone number itself.
        assertEquals(PHONE, UserInfo.getInstance(login).account);

        ((TextView) login.findViewById(R.id.setting_password_id)).setText("12345");
        ((TextView) login.findViewById(R.id.sure_password_id)).setText("12345");
        // "12345" must be rejected: after a second of idle no screen has started and the server
        // still has no password.
        login.findViewById(R.id.enter_app_id).performClick();
        AppRunner.idleFor(1000);
        assertNull(AppRunner.nextStarted());
        assertNull(server.state.userOfPhone(PHONE).password);

        ((TextView) login.findViewById(R.id.setting_password_id)).setText("abc123");
        ((TextView) login.findViewById(R.id.sure_password_id)).setText("abc123");
        login.findViewById(R.id.enter_app_id).performClick();
        Intent next = AppRunner.waitFor(AppRunner::nextStarted);

        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", server.state.userOfPhone(PHONE).password);
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = server.state.codeSentTo(PHONE);
        // Picks a code other than the sent one: "1111" if the sent code is "0000", otherwise
        // "0000".
        enterCode(code.equals("0000") ? "1111" : "0000");

        // The loading view going to GONE marks the reply as handled.
        AppRunner.waitFor(() -> login.findViewById(R.id.login_loading_id).getVisibility() == View.GONE);
        assertNull(server.state.userOfPhone(PHONE));
        // The password-setting fragment never appears after a wrong code.
        assertTrue(login.findViewById(R.id.setting_password_id) == null);
    }

    @Test
    public void aPasswordSetAfterTheScreenIsGoneIsStillStored() {
        enterCode(server.state.codeSentTo(PHONE));
        AppRunner.<View>waitFor(() -> login.findViewById(R.id.setting_password_id));
        // A new presenter attached to the activity, apart from the fragment's own, shows that the
        // stored password does not depend on the setting screen staying open.
        SettingPWDPresenter presenter = new SettingPWDPresenter();
        presenter.attach(login, null, new SettingPWDModelCreate());

        presenter.changePassword(PHONE, "abc123");

        assertEquals("abc123", AppRunner.waitFor(() -> ShareUtils.getLoginPassword(login)));
    }
}
