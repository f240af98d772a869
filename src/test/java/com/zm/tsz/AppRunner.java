package com.zm.tsz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.model.UserInfo;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests share: the stand-in server as this JVM's proxy, and the main
 * looper driven as a phone would run it, following each screen that a screen starts.
 */
public final class AppRunner {

    /** A new stand-in server that every request of the app reaches. */
    public static StandInServer server() {
        try {
            StandInServer server = new StandInServer().start();
            server.useAsProxy();
            return server;
        } catch (IOException e) {
            // Unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Signs in as the app's own login does: the ticket and then the user are stored. */
    public static UserInfo signIn(String phone, String password) {
        // A list, because the lambdas can only add to an effectively final local; waitFor returns
        // its first user.
        List<UserInfo> users = new ArrayList<>();
        LoginByPWDModelCreate login = new LoginByPWDModelCreate();
        // Nested: the user request starts only once the ticket is stored.
        login.login(phone, password).subscribe(ticket -> {
            TicketBean.updateTicketBean(RuntimeEnvironment.getApplication(), ticket);
            login.getUserInfoFromHttp().subscribe(user -> {
                UserInfo.updateUserBean(RuntimeEnvironment.getApplication(), user);
                users.add(user);
            });
        });
        // Throws AssertionError if no user arrives within the waitFor limit.
        return waitFor(() -> users.isEmpty() ? null : users.get(0));
    }

    /**
     * Kept across tests. openedIn tells which test's application these screens belong to.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private static Application openedIn;

    /**
     * Opens the screen; the screens a former test opened are closed first, as a phone would end
     * them, so that they stop listening for the app's events.
     */
    public static Activity launch(Intent intent) {
        // Robolectric gives each test a new application, so a different one means a new test has
        // begun.
        if (openedIn != RuntimeEnvironment.getApplication()) {
            for (ActivityController<? extends Activity> screen : opened) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException alreadyGone) {
                    // a screen that had finished itself
                }
            }
            opened.clear();
            openedIn = RuntimeEnvironment.getApplication();
        }
        try {
            // Only an intent with an explicit component works here; an implicit one throws
            // NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup moves the screen through create, start, resume and visible before it is
            // returned.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            opened.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The controller of a screen that launch opened, which moves it through its lifecycle. */
    public static ActivityController<? extends Activity> controller(Activity screen) {
        // Compared by identity, so only the very instance that launch returned matches.
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not opened by launch: " + screen);
    }

    /** The screen's fragment of that type (a tab of the main screen, say), or null. */
    public static <T> T fragment(Activity screen, Class<T> type) {
        // Searches only the screen's own fragment manager, not fragments nested inside fragments.
        // A screen that is not a FragmentActivity throws ClassCastException.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the value is there (not null, not false), for at most 10 s; the
     * app's clock moves on with ours, so its delayed work runs too.
     */
    public static <T> T waitFor(Supplier<T> value) {
        // 1000 rounds, each moving the looper clock 10 ms and sleeping 10 ms of real time, so work
        // on other threads can answer in between.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T result = value.get();
            // A Boolean supplier counts only once it returns true.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("nothing came within 10 s");
    }

    /** The screen a screen started last, or null. */
    public static Intent nextStarted() {
        // Idling first lets screens that were started from posted work show up. Each call takes
        // the intent it returns off the list, so a second call gives the next one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens each screen that was started, in turn, and returns the last one; a screen of
     * another app (the share sheet) is only printed with what it was given. */
    public static Activity follow(Activity activity) {
        // Each screen is opened by launch, so it is closed when the next test begins.
        return follow(activity, AppRunner::launch);
    }

    /** As follow, with each screen of the app opened by open. */
    public static Activity follow(Activity activity, Function<Intent, Activity> open) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            // No component means an implicit intent, such as a chooser; it is printed and skipped.
            if (next.getComponent() == null) {
                // A chooser carries the intent it offers under EXTRA_INTENT.
                Intent shown = next.hasExtra(Intent.EXTRA_INTENT) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                System.out.println("outside the app: " + shown.getAction() + " " + shown.getExtras());
                continue;
            }
            activity = open.apply(next);
        }
        return activity;
    }

    /** The texts the screen shows; an empty field shows its hint in brackets. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that the view and the views in it show (a dialog's window, say). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is checked first because an EditText is also a TextView.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            texts.add("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Null when no toast has been shown.
     */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the screen into a PNG file; needs the native graphics mode. */
    public static void savePng(Activity activity, File file) {
        View decor = activity.getWindow().getDecorView();
        // A screen that was never laid out is drawn at 480 x 800.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A file with no parent directory throws NullPointerException here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
