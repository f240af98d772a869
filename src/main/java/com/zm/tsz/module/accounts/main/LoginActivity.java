/*
 * Hosts the login screen. The static start methods launch it as the root of a fresh task and clear
 * the existing back stack. onCreate reads the optional kicked-out flag and message from the intent
 * and passes them to a LoginByPWDFragment placed in the container.
 */
package com.zm.tsz.module.accounts.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zm.tsz.R;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class LoginActivity extends SupportActivity {
    public static void start(Context context, boolean isKicked, String errorMsg) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Extras are written only when isKicked is true, so a normal launch carries none and
            // onCreate falls back to false and an empty message.
            if (isKicked) {
                intent.putExtra("isKicked", isKicked);
                intent.putExtra("errorMsg", errorMsg);
            }
            context.startActivity(intent);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String errorMsg = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);
        // errorMsg stays empty unless the intent says the user was kicked; getStringExtra may
        // still yield null if the caller passed null.
        boolean isKicked = false;
        Intent intent = getIntent();
        if (intent != null) {
            isKicked = intent.getBooleanExtra("isKicked", false);
            if (isKicked) {
                errorMsg = intent.getStringExtra("errorMsg");
            }
        }
        // After recreation the fragment manager restores the existing fragment, so the root is
        // loaded only on first creation.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, LoginByPWDFragment.newInstance(isKicked, errorMsg));
        }
    }
}
