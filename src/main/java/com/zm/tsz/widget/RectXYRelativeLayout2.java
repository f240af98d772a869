/*
 * Makes the layout square by handing the width measure spec to RelativeLayout for both dimensions.
 */
package com.zm.tsz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as high as it is wide.
 */
public class RectXYRelativeLayout2 extends RelativeLayout {

    public RectXYRelativeLayout2(Context context) {
        super(context);
    }

    public RectXYRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped, so an exact width of 300 px also gives a height of 300 px,
        // whatever the layout params ask.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
