/*
 * Collects an account and a name for a cash-out request. onViewCreated binds the views through
 * Butter Knife, sets fixed instruction text and wires the submit and close buttons. onClick checks
 * both trimmed inputs, dismisses, then hands them to the Callback, and onDestroy releases the
 * bindings.
 */
package com.zm.tsz.module.tab_home.payment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zm.tsz.R;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.dialog.CustomDialogFragment;

public class CrashInDialog extends CustomDialogFragment implements View.OnClickListener{

    @BindView(R.id.crashin_desc)
    TextView mDescTV;
    @BindView(R.id.crashin_account)
    TextView mAccountTV;
    @BindView(R.id.crashin_name)
    TextView mNameTV;
    @BindView(R.id.crashin_submit)
    Button mSubmitBtn;
    @BindView(R.id.crashin_close)
    ImageView mCloseIV;

    private Unbinder unbinder;
    /**
     * Must be set through setListener before a valid submit, since onClick invokes it directly.
     */
    Callback listener;

    public static CrashInDialog newInstance() {
        return new CrashInDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.crashindialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any m-field below is used, and the returned Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        mDescTV.setText("请输入您的支付宝账号及姓名并提交申请，我们会在3-5个工作日内完成付款。您可在兑换记录里查看付款进度。没有支付宝的用户可找朋友借，目前仅支持支付宝付款!");

        mSubmitBtn.setOnClickListener(this);
        mCloseIV.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, for example when the dialog is destroyed before
        // onViewCreated runs; unbind is then skipped.
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crashin_submit:
                String account = mAccountTV.getText().toString().trim();
                String name = mNameTV.getText().toString().trim();

                // Checks run in order: an empty account shows its toast and stops before the name
                // is checked, so only one message appears per tap, and input made only of spaces
                // counts as empty after trim.
                if(TextUtils.isEmpty(account)) {
                    ToastUtil.show(getActivity(), "请输入支付宝账号");
                    break;
                }

                if(TextUtils.isEmpty(name)) {
                    ToastUtil.show(getActivity(), "请输入用户名");
                    break;
                }
                // The dialog is dismissed before the callback, so the callback runs while the
                // dialog is already closing.
                dismiss();
                listener.onSubmit(account, name);
                break;
            case R.id.crashin_close :
                dismiss();
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
        void onSubmit(String account, String name);
    }
}
