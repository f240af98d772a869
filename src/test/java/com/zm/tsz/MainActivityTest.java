/*
 * Checks where MainActivity goes after its one-second splash: nothing starts straight after
 * launch; once 1000 ms pass, LoginActivity opens without a stored user, and NewMainActivity opens
 * when a UserInfo with an id is stored.
 */
package com.zm.tsz;

import android.content.Intent;

import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J1: after the one-second splash, a stored user goes to the tab host and no user to the login
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private String screenAfterSplash() {
        AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Nothing may start before the splash time passes.
        assertNull(AppRunner.nextStarted());
        AppRunner.idleFor(1000);
        return AppRunner.nextStarted().getComponent().getClassName();
    }

    @Test
    public void withoutStoredUserTheLoginScreenOpens() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void aStoredUserGoesToTheTabHost() {
        UserInfo user = new UserInfo();
        user.user_id = "10001";
        // Only the id is set, which is enough to count as a stored user.
        UserInfo.updateUserBean(RuntimeEnvironment.getApplication(), user);

        assertEquals(NewMainActivity.class.getName(), screenAfterSplash());
    }
}
