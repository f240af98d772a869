/*
 * Hosts the red-pack screen: start() puts typeId and redName extras on the intent, and initData
 * reads the same keys to create the RedPackFragment shown in fl_container.
 */
package com.zm.tsz.module.tab_home.red;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class RedPackActivity extends BaseActivity {

    public static void start(Context context, String typeId,String redName){
        Intent intent=new Intent(context,RedPackActivity.class);
        intent.putExtra("typeId",typeId);
        intent.putExtra("redName",redName);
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
        // Skipped on recreation with saved state, so a second root fragment is not loaded over the
        // restored one.
        if (savedInstanceState == null) {
            // Requires intent extras, as start() supplies them; without extras getExtras() returns
            // null.
            loadRootFragment(R.id.fl_container, RedPackFragment.newInstance(getIntent().getExtras().getString("typeId"),getIntent().getExtras().getString("redName")));
        }
    }
}
