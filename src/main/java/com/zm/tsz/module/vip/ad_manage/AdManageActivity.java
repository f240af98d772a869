/*
 * Hosts an AdManageFragment in browse mode, not edit mode, below a back button, and passes
 * activity results on to it so that it can refresh.
 */
package com.zm.tsz.module.vip.ad_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zm.tsz.BaseActivity;
import com.zm.tsz.R;

public class AdManageActivity extends BaseActivity implements View.OnClickListener {

    AdManageFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AdManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admanageactivity);
        findViewById(R.id.admanage_back).setOnClickListener(this);
        // Every onCreate, recreation included, replaces the frame's contents with a new instance,
        // so this field always points at the fragment on screen.
        fragment = AdManageFragment.newInstance(false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.admanage_frame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.admanage_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Results arrive at the activity; the fragment reloads its first page when it receives
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
