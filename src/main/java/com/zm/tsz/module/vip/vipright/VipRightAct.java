/*
 * Hosts the VIP rights screen. start launches it through an explicit Intent, initView binds
 * ButterKnife and places a new VipRightFragment in fl_container, and initListener attaches the
 * presenter with this activity as both context and view. The VipRightView callbacks are empty
 * here, so visible results come from the fragment.
 */
package com.zm.tsz.module.vip.vipright;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.vip.notvip.NotVipModule;

/**
 * @Description VipRight
 */
@ActivityFragmentInitParams(layoutId = R.layout.activity_vip_right)
public final class VipRightAct extends BaseActivity<VipRightPresenterImpl, VipRightModule>
        implements VipRightContract.VipRightView {

    private Unbinder unbinder;

    /**
     * 启动函数
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VipRightAct.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);

        //加载
        loadRootFragment(R.id.fl_container, VipRightFragment.newInstance());
    }

    @Override
    public void initListener() {
        presenter.attach(this, this, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showPrice(NotVipModule module) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initView never ran, so unbind is only called on a binding that
        // exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
