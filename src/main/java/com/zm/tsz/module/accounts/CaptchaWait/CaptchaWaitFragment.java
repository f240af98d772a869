/*
 * Drives the second step of phone login or registration. It sends an SMS code for the number it
 * was given, mirrors typed characters into four boxes, and submits a four-character code through
 * the presenter. A 30-second countdown disables the resend link after each send and is stopped on
 * destroy. The presenter answers through showMessage, which hides loading and shows a snackbar, or
 * through navigateAfterLogin, which pops this screen and starts password setup.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.zm.tsz.module.accounts.SettingPWD.SettingPWDFragment;
import com.zm.tsz.module.accounts.widget.LoadingLayout;

/**
 * 登录和注册第二步
 * 带验证码
 */
@ActivityFragmentInitParams(layoutId = R.layout.login_register_wait_fragment)
public class CaptchaWaitFragment extends BaseFragment<CaptchaWaitPresenterImpl, CaptchaWaitModelCreate> implements CaptchaWaitContract.CaptchaWaitView {
    private static final String TAG = "CaptchaWaitFragment";

    /**
     * Holds at most one countdown at a time; startResendTimer replaces it and cancelResendTimer
     * clears it.
     */
    ResendTimer resendTimer;

    @BindView(R.id.sms_login_val_id)
    EditText mCodeET;

    @BindView(R.id.sms_login_next_id)
    View mNextBtn;

    @BindView(R.id.title_left_arrow)
    TextView title_left_arrow; // 返回箭头

    @BindView(R.id.send_sms_title_id)
    TextView send_sms_title_id;

    @BindView(R.id.sms_01_id)
    TextView sms_01_id;

    @BindView(R.id.sms_02_id)
    TextView sms_02_id;

    @BindView(R.id.sms_03_id)
    TextView sms_03_id;

    @BindView(R.id.sms_04_id)
    TextView sms_04_id;

    @BindView(R.id.sms_login_resend_id)
    TextView sms_login_resend_id;

    @BindView(R.id.login_loading_id)
    LoadingLayout login_loading_id;

    /**
     * Read from the arguments in initView and passed unchanged to code requests, login and the
     * next screen.
     */
    private String phoneNumber;

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Spreads the code over the four boxes after removing spaces, putting character i into box
        // i+1. For "12 34" the boxes show 1, 2, 3, 4. A fifth character has no box, and a shorter
        // code leaves the later boxes empty.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String codeStr = "";
                if (mCodeET.getText() != null) {
                    codeStr = mCodeET.getText().toString().replaceAll(" ", "");
                }

                sms_01_id.setText(!TextUtils.isEmpty(codeStr) && codeStr.length() > 0 ? codeStr.substring(0, 1) : "");
                sms_02_id.setText(!TextUtils.isEmpty(codeStr) && codeStr.length() > 1 ? codeStr.substring(1, 2) : "");
                sms_03_id.setText(!TextUtils.isEmpty(codeStr) && codeStr.length() > 2 ? codeStr.substring(2, 3) : "");
                sms_04_id.setText(!TextUtils.isEmpty(codeStr) && codeStr.length() > 3 ? codeStr.substring(3, 4) : "");
            } catch (Exception ignored) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * @param phoneNumber 手机号码
     */
    public static CaptchaWaitFragment newInstance(String phoneNumber) {
        // Stores the number under the same key that initView reads it back with.
        Bundle args = new Bundle();
        args.putString(RegisterStartFragment.PHONE_NUM_KEY, phoneNumber);
        CaptchaWaitFragment fragment = new CaptchaWaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        // The presenter receives this fragment as its view here, and all of its callbacks reach
        // the screen through it.
        presenter.attach(_mActivity, this, model);
    }

    private Unbinder unbinder;

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        mCodeET.requestFocus();

        Bundle bundle = getArguments();
        phoneNumber = bundle.getString(RegisterStartFragment.PHONE_NUM_KEY);

        // A code is requested as soon as the screen opens, which also starts the resend countdown.
        sendVerificationCode();

        mNextBtn.setOnClickListener(v -> onNextClick(v));
        if (!TextUtils.isEmpty(phoneNumber)) {
            send_sms_title_id.setText("+86" + phoneNumber);
        } else {
            send_sms_title_id.setText("");
        }
        styleResendText();

        mCodeET.addTextChangedListener(codeWatcher);

        sms_login_resend_id.setOnClickListener(v -> onResendClick(v));

        title_left_arrow.setOnClickListener(v -> onBackClick(v));
    }

    final void onNextClick(View v) {

        // Only a code that is four characters long after trimming is sent; empty input or any
        // other length gets a snackbar and no request. The loading view shown here is hidden again
        // by showMessage or navigateAfterLogin.
        String check = mCodeET.getText().toString().trim();
        if (TextUtils.isEmpty(check)) {
            showSnackbar("请输入验证码!");
            return;
        }

        if (!TextUtils.isEmpty(check) && check.length() == 4) {
            showLoading();
            presenter.loginByCode(phoneNumber, check);
        } else {
            showSnackbar("请输入正确验证码!");
        }
    }

    private void onResendClick(View v) {
        sendVerificationCode();
    }

    private void onBackClick(View v) {
        pop();
    }

    /**
     * Asks the presenter for a code with an empty type and restarts the countdown, whether or not
     * the request later succeeds.
     */
    private void sendVerificationCode() {
        showLoading();
        presenter.requestVerificationCode(phoneNumber, "");
        startResendTimer();
    }

    private void styleResendText() {
        // The resend string must be at least seven characters long or setSpan throws; the first
        // seven characters get one color and the rest get the other.
        String resendStr = getString(R.string.sms_login_resend_str);
        SpannableString styledText = new SpannableString(resendStr);
        // 前7个字符一种颜色，其余另一种颜色
        styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_4d4d4d)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f0821a)), 7, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sms_login_resend_id.setText(styledText);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before unbinding so that finishResend can still reset the resend
        // view while it is bound.
        cancelResendTimer();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {
        login_loading_id.showLoading();
    }

    @Override
    public void hideLoading() {
        login_loading_id.hideLoading();
    }


    /**
     * While it ticks, the resend view is disabled and shows the remaining seconds; it is
     * re-enabled with its styled text when time runs out or the timer is torn down.
     */
    private class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //sms_login_resend_id may be null after onDestroy
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(false);
                // Whole seconds are truncated: 12,400 ms left shows 12.
                sms_login_resend_id.setText(getResources().getString(R.string.sms_login_resend_tick_str, ((millisUntilFinished / 1000))));
            }
        }

        @Override
        public void onFinish() {
            //sms_login_resend_id may be null after onDestroy
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(true);
                styleResendText();
            }
        }

        /**
         * Restores the resend view at once on teardown, because CountDownTimer.cancel stops the
         * countdown without calling onFinish.
         */
        private void finishResend() {
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(true);
                styleResendText();
            }
            this.cancel();
        }

    }

    @Override
    public void navigateAfterLogin(boolean firstLogin) {
        hideLoading();
        // Removes this screen before starting password setup with the first-login flag and the
        // same number.
        pop();
        start(SettingPWDFragment.newInstance(firstLogin, phoneNumber));
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        showSnackbar(message);
    }

    private void startResendTimer() {
        // Cancels any running countdown first, so repeated resend taps never leave two timers
        // updating the same view.
        if (null != resendTimer) {
            resendTimer.cancel();
            resendTimer = null;
        }
        if (null == resendTimer) {
            resendTimer = new ResendTimer(30 * 1000, 1 * 1000);
            resendTimer.start();
        }
    }

    private void cancelResendTimer() {
        if (null != resendTimer) {
            resendTimer.finishResend();
            resendTimer = null;
        }
    }

    public void showSnackbar(String txt) {
        // Any failure while showing the snackbar is swallowed, and nothing is shown when there is
        // no root view.
        try {
            if (rootView != null) {
                Snackbar.make(rootView, txt, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception ignore) {
        }
    }
}
