/*
 * Builds and shows a cancelable dialog from the desc_layout view, whose close image dismisses it
 * through DismissClickListener; the Dialog is kept in a field so dismiss can reach it later.
 */
package com.zm.tsz.module.tab_me.said;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zm.tsz.R;

public class DescDialog {

    private Dialog dialog;

    public void show(Context context){

        View rootView = View.inflate(context, R.layout.desc_layout, null);
        ImageView close = (ImageView) rootView.findViewById(R.id.closeRemoveBalance);
        close.setOnClickListener(DismissClickListener.create(this));
        dialog = new Dialog(context, R.style.NobackDialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Each show call stores a new Dialog in the field, so this closes only the most recent one,
     * and it does nothing before the first show.
     */
    void dismiss(View v){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
