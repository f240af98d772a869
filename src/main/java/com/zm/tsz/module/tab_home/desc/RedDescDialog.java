package com.zm.tsz.module.tab_home.desc;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zm.tsz.R;

/**
 * Shows the description layout in a cancelable dialog; each show call closes the one shown before
 * and builds a new dialog.
 */
public class RedDescDialog {
    private Dialog dialog;

    public void show(Context context) {
        dismiss(null);
        View view = View.inflate(context, R.layout.red_desc_layout, null);
        ImageView mCloseIV = (ImageView) view.findViewById(R.id.closeRemoveBalance);
        mCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(view);
            }
        });

        // The field now points to the new dialog, so dismiss closes only the latest one shown.
        dialog = new Dialog(context, R.style.NobackDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismiss(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
