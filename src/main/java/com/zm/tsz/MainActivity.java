/*
 * Launch screen that registers itself with AppManager, starts push initialization on a background
 * thread, then routes to NewMainActivity when a stored user exists or to the accounts
 * LoginActivity otherwise. Below Lollipop it routes at once; otherwise it waits 1000 ms through
 * the handler, whose pending callbacks are removed on destroy.
 */
package com.zm.tsz;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.igexin.sdk.PushManager;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.main.NewMainActivity;

public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_LOGIN = 1;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);

        new Thread(() -> initPush()).start();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navigateHome();
            return;
        }
        handler.postDelayed(() -> proceed(), 1000L);
    }

    //推送
    final void initPush() {
        PushManager.getInstance().initialize(getApplicationContext());
    }

    //继续 Activity
    final void proceed() {
        navigateHome();
    }


    private void navigateHome() {

        if (UserInfo.getInstance(this) != null) {//已登录
            NewMainActivity.start(MainActivity.this);
        } else
            com.zm.tsz.module.accounts.main.LoginActivity.start(this);

        // Finishes in both branches so the launch screen does not stay behind the screen it
        // opened.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN)
            finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed proceed call so it cannot start a screen after this activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
