/*
 * Screen that only hosts NestFragment. start launches it from any Context, and initData puts the
 * fragment into the shared container layout. initView and initListener are left empty.
 */
package com.zm.tsz.module.tab_me.nest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class NestActivity extends BaseActivity {
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, NestActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated and its fragment comes back with
        // the saved state, so the root fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, NestFragment.newInstance());
        }
    }
}
