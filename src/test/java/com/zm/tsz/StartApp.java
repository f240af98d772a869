package com.zm.tsz;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): runs the app as a phone would, against the stand-in server, and shows
 * the screen it ends on. -Dactivity=class starts that screen by intent instead of the launcher,
 * with -Dextras=key=value,key:int=3,key:bool=true (key:class={json}: that Parcelable or
 * Serializable class made from the JSON). -Dinput=steps;... then works the screen on screen:
 * "id=text" types into the view with that id ("id=@sms:phone" types the last code the server
 * sent to that phone), "click:x" taps the view with the id x, or else showing the text x, or the
 * nearest parent of it that takes taps, a list's row too (in an open dialog too),
 * "swipe:x,left,200" moves a finger that far across it (right too), "back" presses back,
 * "pick:file,file" answers the system picker that the screen opened with those files,
 * "start" starts the named screen only then (the run begins at the launcher), "start:class" starts
 * that screen then, as the launcher or another app would. A screen under another is paused and
 * stopped; when the screen over it finishes, the run goes on with it, restarted and resumed. The
 * phone has its shared storage, and its user allows what the manifest asks for.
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
        // Without -Dactivity, the run uses the launcher's intent for the package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent().setClassName(packageName, name);
        // A comma splits entries only when a "key=" follows it, so JSON keeps its commas. For
        // example, a=1,b:c.X={"x":1,"y":2} gives two entries, because "y" starts with a quote.
        for (String extra : System.getProperty("extras", "").split(",(?=[\\w.:]+=)")) {
            // Entries without '=' are skipped, including the one empty entry an empty property
            // gives.
            if (extra.contains("=")) {
                // Only the first '=' splits key from value, so a value may itself contain '='.
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    // Dropping 4 characters removes ":int", and dropping 5 removes ":bool". A
                    // value that is not a number makes parseInt throw.
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else if (key.contains(":")) {
                    // The class name is everything after the first ':'. Class.forName throws if no
                    // such class exists.
                    Object object = new Gson().fromJson(value, Class.forName(key.substring(key.indexOf(':') + 1)));
                    key = key.substring(0, key.indexOf(':'));
                    if (object instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) object);
                    } else {
                        // A class that is neither Parcelable nor Serializable fails here with
                        // ClassCastException.
                        intent.putExtra(key, (Serializable) object);
                    }
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This grants every permission the manifest asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        String input = System.getProperty("input", "");
        // When a bare "start" step is present, the run begins at the launcher, and the built
        // intent waits for that step.
        open(Arrays.asList(input.split(";")).contains("start")
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName) : intent);
        Activity activity = settle();
        // An empty input gives one empty step, which matches nothing but still settles once more.
        for (String step : input.split(";")) {
            // Stops once no screen of the app is left.
            if (screens.isEmpty()) {
                break;
            }
            // This comes before the '=' check so that click and swipe text containing '=' still
            // works. A bare "start" reuses the intent built from the properties.
            if (step.startsWith("start")) {
                activity = open(step.startsWith("start:") ? new Intent().setClassName(packageName, step.substring(6)) : intent);
            } else if (step.startsWith("pick:")) {
                pick(activity, step.substring(5).split(","));
            } else if (step.startsWith("click:")) {
                click(view(activity, step.substring(6)));
            } else if (step.startsWith("swipe:")) {
                String[] swipe = step.substring(6).split(",");
                // "left" is negative and any other word moves right. A step missing its distance
                // throws.
                swipe(view(activity, swipe[0]), (swipe[1].equals("left") ? -1 : 1) * Integer.parseInt(swipe[2]));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.contains("=")) {
                String text = step.substring(step.indexOf('=') + 1);
                if (text.startsWith("@sms:")) {
                    // Uses the last code the server sent to that phone.
                    text = server.state.codeSentTo(text.substring(5));
                }
                ((TextView) view(activity, step.substring(0, step.indexOf('=')))).setText(text);
            }
            // Every step is followed by a settle, so screens started or finished by the step are
            // handled.
            activity = settle();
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
                for (String text : AppRunner.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        }
        if (AppRunner.lastToast() != null) {
            System.out.println("toast: " + AppRunner.lastToast());
        }
        if (screens.isEmpty()) {
            System.out.println("no screen of the app is left");
            // The last screen was returned stopped; it is destroyed only after its texts have been
            // printed.
            AppRunner.controller(activity).destroy();
        }
        System.out.println("picture: " + png.getPath());
        server.stop();
    }

    /**
     * The shown view, in the top open dialog first, that has the id of that name, or else that
     * shows the text (the whole text, or else a part of it); a view within the screen's bounds
     * comes before one scrolled out of them.
     */
    private static View view(Activity activity, String key) {
        // An unknown name gives 0, so the id passes match nothing.
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                // Inserting at the front reverses the shown order, so the latest open dialog is
                // searched first and the screen's window last.
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        // Passes 0 to 2 look only at views inside the screen's bounds, passes 3 to 5 at any view.
        // Each pass searches all roots, so a match in bounds anywhere beats one scrolled off.
        for (int pass = 0; pass < 6; pass++) {
            for (View root : roots) {
                View view = find(root, key, id, pass);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("nothing on the screen has the id or the text " + key);
    }

    private static View find(View view, String key, int id, int pass) {
        // A hidden view hides its whole subtree. getGlobalVisibleRect is false when the view is
        // wholly clipped away.
        if (!view.isShown() || pass < 3 && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Per pass, pass % 3 gives 0 for id, 1 for the whole text, 2 for part of the text.
        if (pass % 3 == 0 ? id != 0 && view.getId() == id
                : text != null && (pass % 3 == 1 ? text.toString().equals(key) : text.toString().contains(key))) {
            return view;
        }
        // Depth-first, first child first, so the earliest match in the tree order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), key, id, pass);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, or its nearest parent that takes taps: a clickable view, or a list's row. */
    private static void click(View view) {
        for (View tapped = view; tapped != null; tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null) {
            // A clickable view inside a row is tapped itself, before its row.
            if (tapped.isClickable()) {
                tapped.performClick();
                return;
            }
            if (tapped.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) tapped.getParent();
                int position = list.getPositionForView(tapped);
                // Taps the row the way the list reports a row tap, with its position and id.
                list.performItemClick(tapped, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // When nothing up the chain takes taps, the view itself gets the tap.
        view.performClick();
    }

    /**
     * Moves a finger across the middle of the view by the distance (negative: to the left); a row
     * of a list is swiped in the list, which handles the gestures on its rows.
     */
    private static void swipe(View view, int distance) {
        View receiver = view;
        // The loop keeps the outermost list, so a row inside nested lists is swiped in the outer
        // one.
        for (View parent = view; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
            if (parent instanceof AdapterView) {
                receiver = parent;
            }
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        receiver.getLocationOnScreen(origin);
        // Coordinates are relative to the receiver. The finger starts half the distance before the
        // view's middle, so the path is centred on it. For a view at 100 that is 200 wide, a swipe
        // of -200 goes from 300 to 100.
        float x = at[0] - origin[0] + view.getWidth() / 2f - distance / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        receiver.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart; the tenth lifts the finger.
        for (int i = 1; i <= 10; i++) {
            AppRunner.idleFor(10);
            receiver.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + distance * i / 10f, y, 0));
        }
        // The phone draws a frame each 16 ms, which moves on what scrolls by itself (a pager settling).
        View root = view.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give about a second of drawing.
        for (int i = 0; i < 60; i++) {
            AppRunner.idleFor(16);
            root.draw(frame);
        }
    }

    /** The system picker answers the screen with the files (one file is the answer's data too). */
    private static void pick(Activity activity, String[] files) {
        ClipData clip = null;
        Intent picked = new Intent();
        for (String file : files) {
            Uri uri = Uri.fromFile(new File(file).getAbsoluteFile());
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
                // Data is set only for a single file. Several files come only in the clip.
                picked.setData(files.length == 1 ? uri : null);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        picked.setClipData(clip);
        // Answers the screen's last request made for a result, and consumes it. The screen must
        // have made one.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /** The app's screens that have not finished, the shown one on top. */
    private static final Deque<Activity> screens = new ArrayDeque<>();

    /** Opens the screen over the shown one, which is paused before and stopped after, as on a phone. */
    private static Activity open(Intent intent) {
        Activity under = screens.peek();
        if (under != null) {
            // Pausing before launch and stopping after follows the order a phone uses for the
            // screen below.
            AppRunner.controller(under).pause();
        }
        Activity opened = AppRunner.launch(intent);
        if (under != null) {
            AppRunner.controller(under).stop();
        }
        screens.push(opened);
        return opened;
    }

    /**
     * Runs the app for a second of its time and two of ours, following each screen it starts. A
     * finished screen is dropped; the shown one hands its result to the screen under it, which is
     * restarted and resumed, and the run goes on there. Returns the shown screen, or the last one,
     * stopped, when none is left.
     */
    private static Activity settle() {
        AppRunner.idleFor(1000);
        // 200 rounds of 10 ms sleep give about two seconds of real time for replies to arrive.
        for (int i = 0; i < 200; i++) {
            AppRunner.follow(screens.peek(), StartApp::open);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Activity shown = screens.pop();
        // Iterates over a copy, since screens are removed during the loop.
        for (Activity screen : new ArrayList<>(screens)) {
            if (screen.isFinishing()) {
                screens.remove(screen);
                AppRunner.controller(screen).destroy();
            }
        }
        // An unfinished top screen is pushed back and stays shown.
        if (!shown.isFinishing()) {
            screens.push(shown);
            return shown;
        }
        // Same order as on a phone: the top screen pauses, the one below restarts, gets the result
        // and resumes, and then the top screen stops and is destroyed.
        AppRunner.controller(shown).pause();
        Activity under = screens.peek();
        if (under != null) {
            AppRunner.controller(under).restart();
            try {
                shadowOf(under).receiveResult(shown.getIntent(),
                        shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started with startActivity: no result to hand on
            }
            AppRunner.controller(under).resume();
        }
        AppRunner.controller(shown).stop();
        if (under == null) {
            // The deque is now empty, so the caller ends the run.
            return shown; // destroyed once its texts are printed
        }
        AppRunner.controller(shown).destroy();
        // Settles again, since the screen now shown may start or finish others.
        return settle();
    }
}
