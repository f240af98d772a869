/*
 * Fragment view for the person-info contract: initView binds tv_title through ButterKnife and sets
 * its text, initListener attaches the presenter with the fragment's context, this view and the
 * model, and onDestroy releases the bindings. The view callbacks and onClick have empty bodies.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;

/**
 * 个人信息
 */

@ActivityFragmentInitParams(layoutId = R.layout.activity_person)
public final class PersonFragment extends BaseFragment<PersonPresenter, PersonModule> implements PersonContract.PersonView {

    /**
     * Kept so onDestroy can release the bindings; it stays null if initView never ran, which the
     * check in onDestroy covers.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void initView(View root) {
        unbinder = ButterKnife.bind(this, root);
        tv_title.setText("hello, the new one");
    }



    @Override
    public void initListener() {
        // Hands the presenter the context, this fragment as its view, and the model.
        presenter.attach(context, this, model);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUserNameUpdated(String newNickName) {

    }

    @Override
    public void onHeadImageUpdated(String url) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
