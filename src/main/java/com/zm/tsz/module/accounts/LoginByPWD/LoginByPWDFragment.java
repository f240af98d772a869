/*
 * Reads the phone and password and checks them in a set order: phone present, phone format, then
 * password present. Only when all three pass does it show a loading indicator and pass the values
 * to the presenter. The presenter, attached in initListener with this fragment as view and the
 * injected model, answers through showMessage or loginComplete. Both answers hide the loading
 * indicator, and loginComplete also opens the main screen and finishes the host activity.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.GetPhoneNum.RegisterStartFragment;
import com.zm.tsz.module.main.NewMainActivity;

/**
 * 手机号密码登录. Opened with isKicked when the session ended elsewhere; the message says why.
 */
@ActivityFragmentInitParams(layoutId = R.layout.login_by_pwd_fragment)
public class LoginByPWDFragment extends BaseFragment<LoginByPWDPresenter, LoginByPWDModelCreate> implements LoginByPWDContract.LoginByPWDView {
    private static final String KICKED_KEY = "isKicked";
    private static final String MSG_KEY = "errorMsg";
    EditText mPhoneET;
    EditText mPasswordET;

    /**
     * initView reads both values from the arguments bundle, so the fragment is to be made through
     * this factory.
     */
    public static LoginByPWDFragment newInstance(boolean isKicked, String msg) {
        final Bundle args = new Bundle();
        args.putBoolean(KICKED_KEY, isKicked);
        args.putString(MSG_KEY, msg);
        LoginByPWDFragment fragment = new LoginByPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        presenter.attach(_mActivity, this, model);
    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);
        mPhoneET = (EditText) rootView.findViewById(R.id.login_phone_id);
        mPasswordET = (EditText) rootView.findViewById(R.id.login_password_id);
        // The fragment itself is the click listener, so onClick handles only the submit button.
        rootView.findViewById(R.id.login_submit_id).setOnClickListener(this);
        // The SMS link opens registration on top of this fragment.
        rootView.findViewById(R.id.login_sms_id).setOnClickListener(v -> start(RegisterStartFragment.newInstance()));
        // The message is shown only when the kick flag is set, so newInstance(false, null) shows
        // nothing.
        if (getArguments().getBoolean(KICKED_KEY)) {
            ToastUtil.show(context, getArguments().getString(MSG_KEY));
        }
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed first, so input of only spaces counts as empty.
        String phone = mPhoneET.getText().toString().trim();
        String pwd = mPasswordET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, "请输入手机号");
        } else if (!DensityUtil.isValidPhone(phone)) {
            ToastUtil.show(context, "错误的手机格式，请重新输入");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(context, "请输入密码");
        } else {
            // This indicator stays up until showMessage or loginComplete hides it.
            ActionBarUtil.showLoading(_mActivity);
            presenter.login(phone, pwd);
        }
    }

    @Override
    public void showMessage(String msg) {
        ActionBarUtil.hideLoading(_mActivity);
        ToastUtil.show(context, msg);
    }

    @Override
    public void loginComplete() {
        ActionBarUtil.hideLoading(_mActivity);
        NewMainActivity.start(context);
        _mActivity.finish();
    }
}
