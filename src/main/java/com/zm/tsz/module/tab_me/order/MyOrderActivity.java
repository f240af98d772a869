/*
 * Screen that hosts MyOrderFragment, the "我的订单" order list. start opens it from a Context.
 * initData adds the fragment to the shared container only on a fresh start.
 */
package com.zm.tsz.module.tab_me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

/**
 * MyOrderActivity
 * 我的订单
 */

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class MyOrderActivity extends BaseActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation the saved state restores the existing fragment, so adding another here
        // would stack a second copy in fl_container.
        if (savedInstanceState == null) {
            MyOrderFragment fragment = new MyOrderFragment();
            loadRootFragment(R.id.fl_container, fragment);
        }
    }
}
