package com.zm.tsz.module.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

/**
 * A text view for text with markup, such as coloured amounts.
 */
public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null string shows as empty text. The string is read as HTML, so a literal < or & in it
     * must be escaped.
     */
    public void setMText(String text) {
        setText(Html.fromHtml(text == null ? "" : text));
    }
}
