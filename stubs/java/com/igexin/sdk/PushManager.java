package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Getui push service: no push reaches this machine, so it only remembers what
 * the app gave it.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    public Context initializedWith;
    public final List<String> unboundAliases = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initializedWith = context;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        unboundAliases.add(alias);
        return true;
    }
}
