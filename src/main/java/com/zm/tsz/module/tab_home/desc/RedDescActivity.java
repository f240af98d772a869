/*
 * Activity that hosts the description fragment in its common container layout; start launches it
 * from any Context.
 */
package com.zm.tsz.module.tab_home.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class RedDescActivity extends BaseActivity {
    public static void start(Context activity) {
        final Intent intent = new Intent(activity, RedDescActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is added only on a first creation; after a restore the fragment manager
        // brings the old one back, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, RecDescFragment.newInstance());
        }
    }
}
