/*
 * Activity shell that hosts DescriptFragment in the shared common layout; start launches it from a
 * given Context.
 */
package com.zm.tsz.module.tab_me.descript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class DescriptActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, DescriptActivity.class);
        context.startActivity(starter);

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
        // The root fragment is added only on a fresh start; after recreation the restored fragment
        // is reused, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new DescriptFragment());
        }
    }

}
