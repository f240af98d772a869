/*
 * Hosts the cash-in record screen. start launches it with an explicit Intent and no extras.
 * initView binds views and loads a new CrashInRecordFragment into the fl_container frame.
 * initListener attaches this activity's presenter with the activity as both context and view. The
 * activity's own view callbacks are empty, and the fragment implements the same view interface
 * with visible effects.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordModule;

@ActivityFragmentInitParams(layoutId = R.layout.activity_crash_in_record)
public final class CrashInRecordAct extends BaseActivity<CrashInRecordPresenter, CrashInRecordModule> implements CrashInRecordContract.CrashInRecordView {

    private Unbinder unbinder;

    /**
     * Callers pass any Context, and the Intent names this class directly.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CrashInRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadRootFragment(R.id.fl_container, CrashInRecordFragment.newInstance());
    }

    @Override
    public void initListener() {
        presenter.attach(this, this, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRemindSuccess(String info) {

    }

    @Override
    public void showToast(String err) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
