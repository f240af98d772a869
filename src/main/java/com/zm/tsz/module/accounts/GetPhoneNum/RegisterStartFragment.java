/*
 * First step of sign-in: reads the phone number, checks it, and pushes the code-entry fragment
 * with that number, while the back arrow pops this fragment. Clicks reach onClick only after
 * initView has registered this fragment as the next button's listener.
 */
package com.zm.tsz.module.accounts.GetPhoneNum;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.CaptchaWait.CaptchaWaitFragment;

/**
 * 登录和注册第一步：输入手机号，验证码发到这个号码
 */
@ActivityFragmentInitParams(layoutId = R.layout.login_register_start_fragment)
public class RegisterStartFragment extends BaseFragment<BasePresenter, BaseModelCreate> {
    public static final String PHONE_NUM_KEY = "phone_num";
    public static final String HAS_NEW_KEY = "has_new";
    EditText mPhoneET;

    public static RegisterStartFragment newInstance() {
        return new RegisterStartFragment();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(View rootView) {
        mPhoneET = (EditText) rootView.findViewById(R.id.register_phone_id);
        rootView.findViewById(R.id.register_next_id).setOnClickListener(this);
        rootView.findViewById(R.id.title_left_arrow).setOnClickListener(v -> pop());
    }

    @Override
    public void onClick(View v) {
        // The number is trimmed first, so surrounding spaces neither fail the check nor reach the
        // next step.
        String phone = mPhoneET.getText().toString().trim();
        // Empty input and a malformed number get different messages. isValidPhone wants exactly
        // eleven digits starting with 1, so 13800000000 passes and 2380000000 fails.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, "请输入手机号");
        } else if (!DensityUtil.isValidPhone(phone)) {
            ToastUtil.show(context, "错误的手机格式，请重新输入");
        } else {
            // Only a number that passed both checks reaches the code screen.
            start(CaptchaWaitFragment.newInstance(phone));
        }
    }
}
