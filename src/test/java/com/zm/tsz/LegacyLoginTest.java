package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.zm.tsz.ctrl.UserSettings;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J13 and J14 on the older screens and server: phone login, WeChat sign-in, and resetting a
 * forgotten password with the code the phone received.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    @After
    public void tearDown() {
        server.stop();
        // The profile is static, so it would otherwise outlive this test.
        UMShareAPI.signedInProfile = null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Launched directly by class, with no extras.
     */
    private Activity open(Class<? extends Activity> type) {
        return AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Waits for the next started intent and returns its class name, which the tests compare with a
     * screen class's name.
     */
    private String nextScreen() {
        return AppRunner.waitFor(AppRunner::nextStarted).getComponent().getClassName();
    }

    @Test
    public void phoneLoginAndRefusedEmptyPhone() {
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.login_submit).performClick();
        // The empty-phone check answers at once, without a request, so the toast is read without
        // waiting.
        assertEquals("请输入手机号", AppRunner.lastToast());

        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login_submit).performClick();

        assertEquals(NewMainActivity.class.getName(), nextScreen());
        // Id "10001" and name "小明" are what the server holds for this phone.
        assertEquals("10001", UserSettings.getUserId(login));
        assertEquals("小明", UserInfo.getInstance(login).user_name);
        // After a login, the splash screen must find the stored user and go to the tab host once
        // its 1000 ms have passed.
        open(MainActivity.class);
        AppRunner.idleFor(1000);
        assertEquals(NewMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void weChatSignInLogsInOnlyWhenWeChatAnswers() {
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.login_webchat).performClick();
        // With no profile from WeChat, clicking starts no screen.
        assertNull(AppRunner.nextStarted());

        UMShareAPI.signedInProfile = Collections.singletonMap("openid", "wx-open-1");
        login.findViewById(R.id.login_webchat).performClick();

        assertEquals(NewMainActivity.class.getName(), nextScreen());
        // The server now holds a user for that openid.
        assertEquals("wx-open-1", server.state.userOfWeChat("wx-open-1").wechat_openid);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSent() {
        Activity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.login_phone, "13800000002");
        String code = server.state.sendCode("13800000002");
        // The wrong code always differs from the sent one: "0000" is typed unless the real code is
        // "0000", in which case "1111" is typed.
        type(forget, R.id.login_validaecode, code.equals("0000") ? "1111" : "0000");
        forget.findViewById(R.id.login_submit).performClick();
        // The code is checked through a request, so the toast is waited for.
        assertEquals("验证码错误", AppRunner.waitFor(AppRunner::lastToast));

        type(forget, R.id.login_validaecode, code);
        forget.findViewById(R.id.login_submit).performClick();
        // The reset screen is launched from the started intent so that its fields can be filled.
        Activity reset = AppRunner.launch(AppRunner.waitFor(AppRunner::nextStarted));
        type(reset, R.id.reset_password_id, "newpass1");
        type(reset, R.id.reset_password_confirm_id, "newpass1");
        reset.findViewById(R.id.reset_submit_id).performClick();

        assertEquals(LoginActivity.class.getName(), nextScreen());
        // The reset returns to the login screen and the server stores the new password.
        assertEquals("newpass1", server.state.userOfPhone("13800000002").password);
    }
}
