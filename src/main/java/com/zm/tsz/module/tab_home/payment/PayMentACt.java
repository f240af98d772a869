/*
 * Hosts the wallet screen. launch starts it for a result under REQUEST_CODE, and initView binds
 * views and loads PayMentFragment into the fl_container frame. onDestroy releases the ButterKnife
 * binding. RESULT_DATA_INDEX_KEY names the extra that the fragment puts in its result intent.
 */
package com.zm.tsz.module.tab_home.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

/**
 * 钱包首页
 *
 */
@ActivityFragmentInitParams(layoutId = R.layout.activity_pay_ment_act)
public final class PayMentACt extends BaseActivity {

    /**
     * The calling activity matches this code when the result comes back.
     */
    public static final int REQUEST_CODE = 4000;
    public static final String RESULT_DATA_INDEX_KEY = "RESULT_DATA_INDEX";

    public static void launch(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, PayMentACt.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    private Unbinder unbinder;
    @Override
    public void initView() {
        // The unbinder is kept for onDestroy, whose null check covers a destroy that happens
        // before initView ran.
        unbinder = ButterKnife.bind(PayMentACt.this);
        loadRootFragment(R.id.fl_container, PayMentFragment.newInstance());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null) {
            unbinder.unbind();
        }
    }

}
