/*
 * Last step of a password reset. The code and phone number arrive as Intent extras set by start,
 * and the new password is validated locally. Phone, password and code are then sent through
 * OnChangePasswordModel. On success the login screen opens and this one closes; on failure the
 * error message is shown and the screen stays.
 */
package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.model.OnChangePasswordModel;

/**
 * 重置密码: the code checked on the previous screen authorises the new password.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_CODE_KEY = "EXTRA_CODE";
    private static final String EXTRA_PHONE_KEY = "EXTRA_PHONE";

    EditText passwordInput;
    EditText confirmInput;

    /**
     * The only place the extras are set; launched any other way, the request gets null for code
     * and phone.
     */
    public static void start(Activity activity, String code, String phone) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra(EXTRA_CODE_KEY, code);
        intent.putExtra(EXTRA_PHONE_KEY, phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ActionBarUtil.setTitle(this, "重置密码");
        ActionBarUtil.showBackButton(this, this::finish);
        passwordInput = (EditText) findViewById(R.id.reset_password_id);
        confirmInput = (EditText) findViewById(R.id.reset_password_confirm_id);
        findViewById(R.id.reset_submit_id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String password = passwordInput.getText().toString().trim();
        // Length is measured after trim, so 6 to 20 characters inclusive pass, e.g. "  abc123 "
        // counts as 6.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.show(this, getString(R.string.login_password_into_tip_str));
        } else if (!password.equals(confirmInput.getText().toString().trim())) {
            ToastUtil.show(this, "两次输入的密码不一样，请重新输入");
        } else {
            ActionBarUtil.showLoading(this);
            // The argument order is phone, password, code, unlike start's code, phone.
            OnChangePasswordModel.onChangePassword(getIntent().getStringExtra(EXTRA_PHONE_KEY), password,
                    getIntent().getStringExtra(EXTRA_CODE_KEY)).subscribe(response -> {
                ActionBarUtil.hideLoading(this);
                ToastUtil.show(this, "密码已重置，请重新登录");
                LoginActivity.start(this);
                finish();
            }, throwable -> {
                // hideLoading runs on both paths, so the loading indicator never outlives the
                // request.
                ActionBarUtil.hideLoading(this);
                ToastUtil.show(this, throwable.getMessage());
            });
        }
    }
}
