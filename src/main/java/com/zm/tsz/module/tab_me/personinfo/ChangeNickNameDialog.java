/*
 * Dialog for editing a nickname. newInstance stores the current nickname in the arguments bundle,
 * onCreate reads it back into preNick, and onViewCreated finds the views, prefills the input and
 * wires both click targets to onClick. Submitting trims the text: empty text shows a toast and
 * keeps the dialog open, an unchanged name just dismisses, and a new name goes to the listener
 * while the dialog stays open. The close icon dismisses.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zm.tsz.R;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.dialog.CustomDialogFragment;

public class ChangeNickNameDialog extends CustomDialogFragment implements
        View.OnClickListener {
    /**
     * Bundle key under which the starting nickname travels from newInstance to onCreate.
     */
    public static final String EXTRA_NICK_KEY = "EXTRA_NICK";

    EditText nickInput;
    Button submitButton;
    String preNick;
    /**
     * Set through setListener after construction and not kept in the bundle, so a recreated dialog
     * has none until the host sets it again.
     */
    OnNickChangedListener listener;


    public interface OnNickChangedListener {
        void onNickChanged(String newNick);
    }

    /**
     * Passing the nickname through arguments rather than a constructor lets the framework recreate
     * the fragment with the same value.
     */
    public static ChangeNickNameDialog newInstance(String nick) {
        ChangeNickNameDialog fragment = new ChangeNickNameDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_NICK_KEY, nick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the dialog is created through newInstance, which sets the arguments read
        // here.
        preNick = getArguments().getString(EXTRA_NICK_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.changenickname, container,
                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton = (Button) view.findViewById(R.id.changenick_submit);
        nickInput = (EditText) view.findViewById(R.id.changenick_et);
        ImageView cross = (ImageView) view.findViewById(R.id.changenick_close);
        nickInput.setText(preNick);
        submitButton.setOnClickListener(this);
        cross.setOnClickListener(this);

    }

    public void setListener(OnNickChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changenick_submit:
                // Trimming first makes whitespace-only input count as empty; for example " Amy "
                // becomes "Amy" before the checks below.
                String newNick = nickInput.getText().toString().trim();
                if (TextUtils.isEmpty(newNick)) {
                    ToastUtil.show(getActivity(), "");
                    return;
                }
                // An unchanged name, e.g. preNick "Amy" and input " Amy", closes without calling
                // the listener, so no update request is sent.
                if (newNick.equals(preNick)) {
                    dismiss();
                } else {
                    // No dismiss here; the listener's handler in the host closes the dialog.
                    listener.onNickChanged(newNick);
                }
                break;
            case R.id.changenick_close:
                dismiss();
                break;
        }
    }
}
