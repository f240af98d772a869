/*
 * Hosts SaidFragment in the shared activity_common layout; start launches the activity from a
 * Context with an explicit Intent, and initData places the fragment in fl_container.
 */
package com.zm.tsz.module.tab_me.said;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class SaidActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaidActivity.class));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment itself, so loading it again would add a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SaidFragment.newInstance());
        }
    }
}
