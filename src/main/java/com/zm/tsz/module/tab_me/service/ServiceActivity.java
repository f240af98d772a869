/*
 * Opens the screen that hosts ServiceFragment: start() launches the activity with an explicit
 * intent, and initData places the fragment in R.id.fl_container as the root.
 */
package com.zm.tsz.module.tab_me.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class ServiceActivity extends BaseActivity {
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ServiceActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only on first creation; after recreation the framework restores the fragment it already
        // holds, and loading it again would add a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ServiceFragment.newInstance());
        }
    }
}
