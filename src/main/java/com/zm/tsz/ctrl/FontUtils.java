/*
 * Loads the digit font from the assets once and returns that same Typeface afterwards.
 */
package com.zm.tsz.ctrl;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The font of the big amounts.
 */
public class FontUtils {
    /**
     * This cache is unsynchronized, so two first calls on different threads may each load the
     * font.
     */
    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/digits.ttf");
        }
        return typeface;
    }
}
