package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TalkingData analytics service: nothing is sent; it only remembers the events
 * and the pages that were shown.
 */
public class TCAgent {
    public static final List<String> events = new ArrayList<>();
    public static final List<String> resumedPages = new ArrayList<>();

    public static void onResume(Activity activity) {
        resumedPages.add(activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
