/*
 * Hosts the list of ads the user has placed. start opens it from any context, and onCreate
 * inflates the layout, makes the back control finish the activity and puts a fresh VipListFragment
 * into the frame, which loads and shows the list itself.
 */
package com.zm.tsz.module.vip.ad_used;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zm.tsz.BaseActivity;
import com.zm.tsz.R;

public class ADUsedActivity extends BaseActivity implements View.OnClickListener{

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ADUsedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adusedactivity);
        findViewById(R.id.adused_back).setOnClickListener(this);
        // commitAllowingStateLoss still runs the swap if the activity has already saved its state.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.adused_frame, VipListFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adused_back:finish();break;
        }
    }
}
