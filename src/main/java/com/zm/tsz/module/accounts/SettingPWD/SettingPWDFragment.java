/*
 * Screen where the user enters a password twice and submits it. newInstance packs the phone number
 * and a flag into arguments, and initView reads them back, binds the views and wires the clicks. A
 * valid submit hands the phone number and password to the presenter's changePassword. The
 * presenter reports back through showMessage and goToMain, and a skip arrow, hidden when the flag
 * is set, jumps straight to the main screen.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.module.accounts.GetPhoneNum.RegisterStartFragment;
import com.zm.tsz.module.main.NewMainActivity;

@ActivityFragmentInitParams(layoutId = R.layout.login_register_end_fragment)
public class SettingPWDFragment extends BaseFragment<SettingPWDPresenter, SettingPWDModelCreate> implements SettingPWDContract.SettingPWDView {
    private static final String TAG = "SettingPWDFragment";
    @BindView(R.id.setting_password_id)
    EditText mPasswordET;
    @BindView(R.id.sure_password_id)
    EditText mPasswordConfirmET;
    @BindView(R.id.enter_app_id)
    View mNextBtn;
    @BindView(R.id.title_left_arrow)
    TextView title_left_arrow;
    @BindView(R.id.title_right_arrow)
    TextView title_right_arrow;

    private String phoneNumber;
    private boolean hideRightArrow = false;
    private Unbinder unbinder;

    /**
     * Values travel through the arguments Bundle under RegisterStartFragment's keys, so initView
     * must read the same keys.
     */
    public static SettingPWDFragment newInstance(boolean hasNew, String phoneNumber) {
        final Bundle args = new Bundle();
        args.putString(RegisterStartFragment.PHONE_NUM_KEY, phoneNumber);
        args.putBoolean(RegisterStartFragment.HAS_NEW_KEY, hasNew);
        SettingPWDFragment fragment = new SettingPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        // Attaches the presenter to this fragment as its view and to model;
        // presenter.changePassword relies on this attachment.
        presenter.attach(_mActivity, this, model);
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        mPasswordET.requestFocus();
        final Bundle args = getArguments();
        // When hasNew was true the skip arrow is hidden, otherwise it is shown.
        hideRightArrow = args.getBoolean(RegisterStartFragment.HAS_NEW_KEY);
        phoneNumber = args.getString(RegisterStartFragment.PHONE_NUM_KEY);
        if (hideRightArrow) {
            title_right_arrow.setVisibility(View.GONE);
        } else {
            title_right_arrow.setVisibility(View.VISIBLE);
        }
        mNextBtn.setOnClickListener(v -> onSubmitClick(v));
        title_left_arrow.setOnClickListener(v -> onBackClick(v));
        title_right_arrow.setOnClickListener(v -> onSkipClick(v));
    }

    /**
     * The checks run in order and only the first failure is shown: empty password, empty
     * confirmation, length outside 6 to 20, then mismatch. For example, a matching pair of 5
     * characters stops at the length check.
     */
    final void onSubmitClick(View v) {
        String pwd = mPasswordET.getText().toString();
        String pwdConfirm = mPasswordConfirmET.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showSnackbar("请输入密码");
        } else if (TextUtils.isEmpty(pwdConfirm)) {
            showSnackbar("请输入确认密码");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            showSnackbar(getString(R.string.login_password_into_tip_str));
        } else if (!pwd.equals(pwdConfirm)) {
            showSnackbar("两次输入的密码不一样，请重新输入");
        } else {
            presenter.changePassword(phoneNumber, pwd);
        }
    }

    final void onBackClick(View v) {
        pop();
    }

    private void onSkipClick(View view) {
        goToMain();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void goToMain() {
        // Starts the main activity and finishes the host activity, so back does not return to this
        // screen.
        NewMainActivity.start(context);
        _mActivity.finish();
    }

    @Override
    public void showMessage(String msg) {
        showSnackbar(msg);
    }

    public void showSnackbar(String message) {

        // Nothing is shown while rootView is null, and any exception from building the Snackbar is
        // dropped.
        try {
            if (rootView != null) {
                Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the null check covers a fragment destroyed before initView
        // bound them.
        if (unbinder != null) unbinder.unbind();
    }
}
