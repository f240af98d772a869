/*
 * Dialog fragment that shows the amount the user has earned and offers a share button and a close
 * button. newInstance stores the amount in the arguments. onViewCreated binds the views, puts the
 * amount into the description and routes both buttons to onClick. onClick dismisses the dialog,
 * and for share it also calls the callback given through setCallback.
 */
package com.zm.tsz.module.tab_home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zm.tsz.dialog.CustomDialogFragment;

public class TiXianDialog extends CustomDialogFragment implements  android.view.View.OnClickListener {
    @BindView(R.id.nomoney_close)
    ImageView mCloseIV;
    @BindView(R.id.nomoney_share)
    Button mSubmitBtn;

    @BindView(R.id.tixian_desc)
    TextView mDesc2Tv;

    private Unbinder unbinder;

    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    static final String extraMoneyKey = "EXTRA_Money";

    TiXianCallback callback;

    public static TiXianDialog newInstance(String money) {
        TiXianDialog dialog = new TiXianDialog();
        Bundle args = new Bundle();
        args.putString(extraMoneyKey, money);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tixiandialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        // Read from the arguments, so the amount survives the fragment being recreated.
        String money = getArguments().getString(extraMoneyKey);
        // The app name is joined into the pattern before formatting, then %1$s takes the money
        // string; for example, money "12.5" puts 12.5 into that slot.
        String desc = String.format("您累计已经在" + getContext().getString(R.string.app_name) + "中赚取%1$s狐点,赶紧分享给你的好朋友吧!", money);
        mDesc2Tv.setText(desc);

        mSubmitBtn.setOnClickListener(this);
        mCloseIV.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the view was never created, so onDestroy unbinds only after a bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismiss runs before the callback, so the share action starts while the dialog is
            // already closing.
            case R.id.nomoney_share:
                dismiss();
                callback.onShare();
                break;
            case R.id.nomoney_close:
                dismiss();
                break;
            default:
        }
    }

    public void setCallback(TiXianCallback callback) {
        this.callback = callback;
    }

    public interface TiXianCallback {
        void onShare();
    }
}
