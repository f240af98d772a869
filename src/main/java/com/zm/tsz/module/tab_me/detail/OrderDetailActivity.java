/*
 * Hosts the order detail screen. start packs an OrderInfo into the intent extras, and on first
 * creation initData reads it back and places an OrderDetailFragment built from it into the common
 * container.
 */
package com.zm.tsz.module.tab_me.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_me.order.OrderInfo;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class OrderDetailActivity extends BaseActivity {

    public static void start(Context context, OrderInfo orderInfo) {

        // A null order launches nothing, so the fragment always receives an order from this entry
        // point.
        if(orderInfo != null) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            context.startActivity(intent);
        }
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

        // A saved state means the fragment was already restored with the activity, so only the
        // first creation adds one.
        if (savedInstanceState == null) {
            // The key must match the one written in start.
            OrderInfo orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("orderInfo");
            loadRootFragment(R.id.fl_container, OrderDetailFragment.newInstance(orderInfo));
        }
    }
}
