/*
 * Looks up the three child views by id and fills them from the arguments, so the same layout can
 * serve any empty list.
 */
package com.zm.tsz.ctrl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zm.tsz.R;

/**
 * Fills an empty-list view (layout vip_empty_view): picture, text, and a button when it has text.
 */
public class VipEmptyView {

    public static void bindEmptyView(View emptyView, String text, int drawableRes, String buttonText, View.OnClickListener listener) {
        ((ImageView) emptyView.findViewById(R.id.vip_empty_img)).setImageResource(drawableRes);
        ((TextView) emptyView.findViewById(R.id.vip_empty_text)).setText(text);
        TextView button = (TextView) emptyView.findViewById(R.id.vip_empty_button);
        // A null or empty buttonText hides the button. Its text and listener are still set, so a
        // hidden button keeps the latest handler.
        button.setVisibility(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }
}
