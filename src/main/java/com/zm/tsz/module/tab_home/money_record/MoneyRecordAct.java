/*
 * Activity that hosts RecordMainFragment inside fl_container and attaches its presenter. It
 * implements the record view, but all its view callbacks are empty. The Butter Knife binding made
 * in initView is released in onDestroy.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.money_record.module.MoneyRecordModule;

@ActivityFragmentInitParams(layoutId = R.layout.activity_money_record)
public final class MoneyRecordAct extends BaseActivity<MoneyRecordPresenter, MoneyRecordModule> implements
        MoneyRecordContract.RecordView {

    private Unbinder unbinder;

    /**
     * Builds an explicit intent for this activity from any Context and starts it with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MoneyRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        unbinder =  ButterKnife.bind(this);
        // The actual record screens live in the fragment, and this activity only provides the
        // container.
        loadRootFragment(R.id.fl_container, new RecordMainFragment());
    }

    @Override
    public void initListener() {
        // The activity is passed both as the context and as the view the presenter reports to.
        presenter.attach(this, this, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initView never ran, so the binding was never made.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
