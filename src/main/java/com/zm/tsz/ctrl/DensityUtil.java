package com.zm.tsz.ctrl;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DensityUtil {

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        // matches() needs the whole string to fit: exactly eleven digits, with no spaces or
        // leading +.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An amount with two decimals; no amount or one that is not a number shows as 0.00.
     */
    public static String formatMoney(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // HALF_UP: "1.005" becomes "1.01". toPlainString keeps exponents out: "1E+3" becomes
            // "1000.00".
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatMoney(float amount) {
        // Goes through the float's decimal text: 0.1f becomes "0.1", then "0.10".
        return formatMoney(String.valueOf(amount));
    }

    /**
     * The text at the given size in dp.
     */
    public static CharSequence withTextSize(String text, int size) {
        SpannableString spannable = new SpannableString(text);
        // true means the size is in dp. The span covers the whole text, and text must not be null.
        spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
