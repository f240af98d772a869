/*
 * Finds the title and back views by id on the given screen, and keeps each screen's loading dialog
 * in a weak map keyed by its Activity. showLoading reuses that dialog on repeated calls, and
 * hideLoading removes and dismisses it. The View overloads walk the view's context back to its
 * Activity and then use the same map.
 */
package com.zm.tsz.ctrl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zm.tsz.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The title bar of a screen (actionbar_title, actionbar_back) and its loading indicator: one per
 * screen, shown over it until hidden or cancelled with back.
 */
public class ActionBarUtil {
    /**
     * With weak keys, a destroyed Activity and its dialog can be collected even if hideLoading
     * never ran. The map is not synchronized.
     */
    private static final Map<Activity, Dialog> loadings = new WeakHashMap<>();

    public interface OnBackClickListener {
        void onBackClick();
    }

    public static void setTitle(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.actionbar_title)).setText(title);
    }

    public static void showBackButton(Activity activity, final OnBackClickListener listener) {
        View back = activity.findViewById(R.id.actionbar_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
    }

    public static void showLoading(Activity activity) {
        Dialog loading = loadings.get(activity);
        // The dialog is built once per Activity. Back still cancels it, and a cancelled dialog
        // stays in the map, so the next showLoading shows that same dialog again.
        if (loading == null) {
            loading = new Dialog(activity);
            // This must come before setContentView, which installs the window's decor.
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(new ProgressBar(activity));
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loading.setCanceledOnTouchOutside(false);
            loadings.put(activity, loading);
        }
        // Showing a dialog over a finishing Activity can fail for lack of a valid window, so in
        // that case the dialog is only kept.
        if (!activity.isFinishing()) {
            loading.show();
        }
    }

    public static void hideLoading(Activity activity) {
        // Because the dialog is removed before it is dismissed, the next showLoading builds a
        // fresh one. Hiding when no dialog exists does nothing.
        Dialog loading = loadings.remove(activity);
        if (loading != null) {
            loading.dismiss();
        }
    }

    public static void showLoading(View view) {
        showLoading(activityOf(view.getContext()));
    }

    public static void hideLoading(View view) {
        hideLoading(activityOf(view.getContext()));
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. A context that is neither throws
     * ClassCastException, and a chain that ends in null throws NullPointerException.
     */
    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
