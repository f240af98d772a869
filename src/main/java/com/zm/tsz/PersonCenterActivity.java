/*
 * Wraps PersonCenterFragment in personcenter_frame and adds a back view that finishes the
 * activity.
 */
package com.zm.tsz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zm.tsz.module.tab_me.main.PersonCenterFragment;

public class PersonCenterActivity extends BaseActivity {

    PersonCenterFragment personCenterFragment;

    public static void start(Context context){

        Intent intent=new Intent();
        intent.setClass(context,PersonCenterActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenteractivity);

        findViewById(R.id.personcenter_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        personCenterFragment= PersonCenterFragment.newInstance();

        // replace runs on every onCreate, so a recreated activity gets a fresh fragment.
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, at the cost that the transaction may be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.personcenter_frame,personCenterFragment).commitAllowingStateLoss();

    }
}
