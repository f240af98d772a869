package com.zm.tsz.module.crash;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.MainActivity;
import com.zm.tsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3: an exception that nothing catches opens the error screen with its stack trace, and its
 * button starts the app again. The crash handler ends the process after each step; the test keeps
 * its JVM by refusing that exit.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomErrorActivityTest {

    /**
     * Turns System.exit into a SecurityException while crashHandling runs. checkPermission is
     * overridden to allow everything else, since the default check could refuse ordinary calls.
     */
    private static void withoutExit(Runnable crashHandling) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            crashHandling.run();
        } catch (SecurityException exit) {
            // Only an exit may escape here. Any other SecurityException fails this assertion.
            assertTrue(exit.getMessage().startsWith("exit"));
        } finally {
            // Removed even when the run fails, so later tests run without it.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void anUncaughtExceptionShowsTheErrorScreenThatRestartsTheApp() {
        // The library installs its handler once per JVM, for the application of that moment;
        // Robolectric makes a new application for each test, so it is installed for this one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication());
        // Calls the installed handler directly, as the thread would for an exception nothing
        // catches.
        withoutExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        Intent error = AppRunner.nextStarted();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());

        Activity screen = AppRunner.launch(error);
        String details = ((TextView) screen.findViewById(R.id.error_details)).getText().toString();
        // The details start with the exception's class and message.
        assertTrue(details, details.startsWith("java.lang.IllegalStateException: boom"));

        // The restart button also ends the process, so it is clicked under withoutExit as well.
        withoutExit(() -> screen.findViewById(R.id.restart_button).performClick());
        assertEquals(MainActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }
}
