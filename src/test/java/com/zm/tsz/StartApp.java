package com.zm.tsz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/**
 * The start (see README): runs the app as a phone would, against the stand-in server, and shows
 * the screen it ends on. -Dactivity=class starts that screen by intent instead of the launcher,
 * with -Dextras=key=value,key:int=3,key:bool=true. -Dinput=steps;... then works the screen on
 * screen: "id=text" types into the view with that id ("id=@sms:phone" types the last code the
 * server sent to that phone), "click:id" taps it (in a dialog too), "back" presses back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        StandInServer server = AppRunner.server();
        // -Dcredit=phone:cents puts earnings in that user's wallet first; -Dsignin=phone:password
        // signs in first, as the app's login does, so a screen started by intent has its user.
        String[] credit = System.getProperty("credit", "").split(":");
        if (credit.length == 2) {
            server.state.credit(server.state.userOfPhone(credit[0]), "daily_red", "日常红包", Long.parseLong(credit[1]));
        }
        String[] signIn = System.getProperty("signin", "").split(":");
        if (signIn.length == 2) {
            AppRunner.signIn(signIn[0], signIn[1]);
        }

        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent().setClassName(packageName, name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = settle(AppRunner.launch(intent));
        for (String step : System.getProperty("input", "").split(";")) {
            if (step.startsWith("click:")) {
                view(activity, step.substring(6)).performClick();
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.contains("=")) {
                String text = step.substring(step.indexOf('=') + 1);
                if (text.startsWith("@sms:")) {
                    text = server.state.codeSentTo(text.substring(5));
                }
                ((TextView) view(activity, step.substring(0, step.indexOf('=')))).setText(text);
            }
            activity = settle(activity);
        }

        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        AppRunner.savePng(activity, png);
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : AppRunner.texts(activity)) {
            System.out.println("  " + text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        if (AppRunner.lastToast() != null) {
            System.out.println("toast: " + AppRunner.lastToast());
        }
        System.out.println("picture: " + png.getPath());
        server.stop();
    }

    private static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        for (int i = ShadowDialog.getShownDialogs().size() - 1; view == null && i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            view = dialog.isShowing() ? dialog.findViewById(id) : null;
        }
        return view;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the app for a second of its time and two of ours, following each screen it starts. */
    private static Activity settle(Activity activity) {
        AppRunner.idleFor(1000);
        for (int i = 0; i < 200; i++) {
            activity = AppRunner.follow(activity);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }
}
