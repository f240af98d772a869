/*
 * Hosts ApprenticeFragment in fl_container on top of the MVP library's base activity. initView
 * binds ButterKnife and loads the fragment, and onDestroy releases the binding.
 */
package com.zm.tsz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.zm.tsz.module.tab_apprentice.ApprenticeFragment;

/**
 * The layout is named through this annotation rather than through a setContentView call in this
 * class.
 */
@ActivityFragmentInitParams(layoutId = R.layout.new_activity_login)
public class MineSTActivity extends com.normero.mvp.lib.base.BaseActivity {

    private Unbinder butterKnifeUnbinder;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineSTActivity.class);
        context.startActivity(intent);

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The unbinder is kept so onDestroy can release the bindings; it stays null if initView
        // never ran.
        butterKnifeUnbinder = ButterKnife.bind(this);
        loadRootFragment(R.id.fl_container, ApprenticeFragment.newInstance());
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }
}
