package com.zm.tsz.ctrl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One ticker per screen that calls its listeners once a second on the main thread. Listeners are
 * added under a key and removed by it; adding under a key that is already there adds one more.
 * stop() halts every listener of the screen until restart().
 */
public class ActivityTimer {
    /**
     * Weak keys: a screen's ticker lives only as long as its Activity.
     */
    private static final Map<Activity, ActivityTimer> timers = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pair<Integer, TickListener>> listeners = new ArrayList<>();
    private long startedAt;
    private boolean running;

    public interface TickListener {
        /** @param ms time since the ticker started */
        void onTick(long ms);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Time is measured from start(), not restart(), so it keeps counting across a stop and
            // restart.
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            // Iterates over a copy, so a listener may add or remove listeners during its tick
            // without a ConcurrentModificationException.
            for (Pair<Integer, TickListener> listener : new ArrayList<>(listeners)) {
                listener.second.onTick(elapsed);
            }
            // A listener that calls stop() during its tick ends the chain here.
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static ActivityTimer forActivity(Activity activity) {
        ActivityTimer timer = timers.get(activity);
        if (timer == null) {
            timer = new ActivityTimer();
            timers.put(activity, timer);
        }
        return timer;
    }

    public void addListener(int key, TickListener listener) {
        listeners.add(Pair.create(key, listener));
    }

    public void removeListener(int key) {
        // Loops backwards so removing a match does not skip the next element. The Integer key is
        // unboxed, so values are compared.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).first == key) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Does nothing while already running. The first tick comes 1000 ms after this call.
     */
    public void start() {
        if (!running) {
            startedAt = SystemClock.elapsedRealtime();
            restart();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void restart() {
        // Removes any queued tick first, so repeated restarts never run two chains at double rate.
        stop();
        running = true;
        handler.postDelayed(tick, 1000);
    }
}
