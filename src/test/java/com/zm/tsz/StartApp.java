package com.zm.tsz;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): runs the app as a phone would, against the stand-in server, and shows
 * the screen it ends on. -Dactivity=class starts that screen by intent instead of the launcher,
 * with -Dextras=key=value,key:int=3,key:bool=true (key:class={json}: that Parcelable or
 * Serializable class made from the JSON). -Dinput=steps;... then works the screen on screen:
 * "id=text" types into the view with that id ("id=@sms:phone" types the last code the server
 * sent to that phone), "click:id" taps it (in an open dialog too), "back" presses
 * back, "pick:file,file" answers the system picker that the screen opened with those files,
 * "start" starts the named screen only then (the run begins at the launcher). The phone has its
 * shared storage, and its user allows what the manifest asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = AppRunner.server();
        // -Dsignin=phone:password signs in first, as the app's login does, so a screen started by
        // intent has its user.
        String[] signIn = System.getProperty("signin", "").split(":");
        if (signIn.length == 2) {
            AppRunner.signIn(signIn[0], signIn[1]);
        }

        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent().setClassName(packageName, name);
        for (String extra : System.getProperty("extras", "").split(",(?=[\\w.:]+=)")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else if (key.contains(":")) {
                    Object object = new Gson().fromJson(value, Class.forName(key.substring(key.indexOf(':') + 1)));
                    key = key.substring(0, key.indexOf(':'));
                    if (object instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) object);
                    } else {
                        intent.putExtra(key, (Serializable) object);
                    }
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        String input = System.getProperty("input", "");
        Activity activity = settle(AppRunner.launch(Arrays.asList(input.split(";")).contains("start")
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName) : intent));
        Activity below = activity;
        for (String step : input.split(";")) {
            Activity before = activity;
            if (step.equals("start")) {
                activity = AppRunner.launch(intent);
            } else if (step.startsWith("pick:")) {
                activity = pick(activity, below, step.substring(5).split(","));
            } else if (step.startsWith("click:")) {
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
            if (activity != before) {
                below = before;
            }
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

    /**
     * The system picker answers the screen with the files; a screen that was started for a result
     * and finishes with it hands it to the screen under it.
     */
    private static Activity pick(Activity activity, Activity below, String[] files) {
        ClipData clip = null;
        for (String file : files) {
            Uri uri = Uri.fromFile(new File(file).getAbsoluteFile());
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        if (!activity.isFinishing() || below == activity) {
            return activity;
        }
        shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return below;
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
