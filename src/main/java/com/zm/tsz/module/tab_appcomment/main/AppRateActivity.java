/*
 * Activity for the app-rate screen. initView binds ButterKnife views and loads a fresh
 * AppRateFragment into the container layout. initListener attaches the presenter to this activity
 * and its model, and onDestroy releases the ButterKnife binding.
 */
package com.zm.tsz.module.tab_appcomment.main;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;

@ActivityFragmentInitParams(layoutId = R.layout.container_base)
public final class AppRateActivity extends BaseActivity<AppRatePresenter, AppRateModule>
        implements AppRateContract.AppRateView {

    private Unbinder unbinder;
    /**
     * Returns a new AppRateFragment whose argument bundle is empty.
     */
    public static AppRateFragment createFragment(AppRateModule module) {
        Bundle arguments = new Bundle();
        AppRateFragment fragment = new AppRateFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadRootFragment(R.id.fl_container, AppRateFragment.newInstance());
    }

    /**
     * 初始化Listener事件
     */
    @Override
    public void initListener() {
        presenter.attach(this,this,model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showSummary(AppModule model) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initView never ran, so it is checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
