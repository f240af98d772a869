package com.zm.tsz.module.tab_home.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.main.NewMainActivity;

import java.util.ArrayList;

/**
 * For the tests of the classic home and the screens it opens: opens the tab host, whose home
 * swaps for the classic home on its share_id text.
 */
public final class ClassicHome {

    /** The tab host showing the classic home with the server's home data. */
    public static NewMainActivity open() {
        NewMainActivity host = (NewMainActivity) AppRunner.launch(new Intent(MyApplication.getContext(), NewMainActivity.class));
        // Tapping share_id swaps the classic home in.
        host.findViewById(R.id.share_id).performClick();
        // The red packet count fills only once the home data has loaded.
        AppRunner.waitFor(() -> text(host, R.id.homefg_redcount).length() > 0);
        return host;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row (or button) that shows the text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view showing the text is used; if none shows it, this throws.
        View view = found.get(0);
        // Walks up to the nearest clickable ancestor; it fails once the parent is no longer a
        // View.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
