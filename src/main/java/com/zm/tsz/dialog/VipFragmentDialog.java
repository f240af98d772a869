package com.zm.tsz.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zm.tsz.R;
import com.zm.tsz.module.tab_me.said.SaidActivity;

/**
 * Asks the user to become VIP, for what only VIP users may do; the button opens the VIP page.
 */
public class VipFragmentDialog extends CustomDialogFragment {

    /**
     * Takes no arguments, so re-creation by the system needs none.
     */
    public static VipFragmentDialog newInstance() {
        return new VipFragmentDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment adds the view itself.
        View view = inflater.inflate(R.layout.vip_dialog, container, false);
        view.findViewById(R.id.vip_dialog_upgrade).setOnClickListener(v -> {
            // The VIP page opens before dismiss, while getActivity() still returns the hosting
            // screen.
            SaidActivity.start(getActivity());
            dismiss();
        });
        view.findViewById(R.id.vip_dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
