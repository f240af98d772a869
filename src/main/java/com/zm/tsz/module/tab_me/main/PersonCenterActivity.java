/*
 * Activity screen that shows a single title text, built on the base MVP activity with the
 * person-center presenter and model. initView binds the view and sets the title text, initListener
 * attaches the presenter to this activity as both context and view together with the model, and
 * onDestroy releases the binding. The view callbacks from the contract have empty bodies here, so
 * presenter results have no visible effect on this screen.
 */
package com.zm.tsz.module.tab_me.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

@ActivityFragmentInitParams(layoutId =  R.layout.activity_person_center)
public final class PersonCenterActivity extends BaseActivity<PersonCenterPresenter,PersonCenterModule> implements PersonCenterContract.PersonCenterView {

    private Unbinder butterKnifeUnbinder;

    @Override
    public void initView() {
        // Binding has to come before the next line, because tv_title is filled in only by the
        // binder.
        butterKnifeUnbinder = ButterKnife.bind(this);
        tv_title.setText("hello, the new one");
    }

    @Override
    public void initListener() {
        presenter.attach(this,this,model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showApprentice(ApprenticeModule module) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has stored the unbinder.
        if(butterKnifeUnbinder!=null){
            butterKnifeUnbinder.unbind();
        }
    }
}
