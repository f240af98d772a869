/*
 * Static shortcuts that preconfigure a DialogBuilder2 for common cases: a message with zero, one
 * or two buttons, custom content with zero, one or two buttons, and single-choice or multi-choice
 * lists. Each returns the builder without calling create(), so callers can still add settings and
 * must call create() and show the dialog themselves. The setters used here only store values in
 * separate fields, so the order of the chained calls does not change the result.
 */
package com.android.geolo.editdialog.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * common_dialog_alert作为窗口dialog的样式
 */
public class DialogFactory {

    /**
     * No button is set, so the button bar stays hidden; the dialog still closes by cancel, since
     * the builder is cancelable by default, and that also triggers the dismiss listener.
     */
    public static DialogBuilder2 create(Context context, String title, String message,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {

        return new DialogBuilder2(context)
                .setTitle(title)
                .setMessage(message)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * A null or empty button text leaves that button hidden, as create() checks it with
     * TextUtils.isEmpty.
     */
    public static DialogBuilder2 create(Context context, String title, String message,
            String positiveButtonText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {

        return new DialogBuilder2(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Negative is set before positive, but the two are independent fields, so this order has no
     * effect on the dialog.
     */
    public static DialogBuilder2 create(Context context, String title, String message,
            String positiveBtnText, DialogInterface.OnClickListener positiveListener,
            String negativeBtnText, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {

        return new DialogBuilder2(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeBtnText, negativeListener)
                .setPositiveButton(positiveBtnText, positiveListener)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * contentView replaces the message and list areas; if it already sits in another parent,
     * create() detaches it first.
     */
    public static DialogBuilder2 create(Context context, String title, View contentView,
            String positiveBtnText, DialogInterface.OnClickListener positiveListener,
            String negativeBtnText, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {

        return new DialogBuilder2(context)
                .setTitle(title)
                .setContent(contentView)
                .setNegativeButton(negativeBtnText, negativeListener)
                .setPositiveButton(positiveBtnText, positiveListener)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public static DialogBuilder2 create(Context context, String title, View contentView,
            String positiveBtnText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setContent(contentView)
                .setPositiveButton(positiveBtnText, positiveListener)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * With no buttons the content view itself must offer any way to act, apart from cancelling.
     */
    public static DialogBuilder2 create(Context context, String title, View contentView,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setContent(contentView)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * A layoutResId of 0 selects the default single-choice row layout; tapping a row reports its
     * index and closes the dialog.
     */
    public static DialogBuilder2 create(Context context, String title,
            CharSequence[] items, @LayoutRes int layoutResId,
            DialogInterface.OnClickListener singleItemClickListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setItems(items, singleItemClickListener)
                .setLayout(layoutResId)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * The negative button calls its listener and then closes the dialog without any row being
     * chosen.
     */
    public static DialogBuilder2 create(Context context, String title,
            CharSequence[] items, @LayoutRes int layoutResId,
            String negativeBtnText,
            DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnClickListener singleItemClickListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setNegativeButton(negativeBtnText, negativeListener)
                .setLayout(layoutResId)
                .setItems(items, singleItemClickListener)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Row states live only inside the adapter's own array, so the caller learns them only through
     * the listener callbacks.
     */
    public static DialogBuilder2 create(Context context, String title,
            CharSequence[] items, @LayoutRes int layoutResId,
            DialogInterface.OnMultiChoiceClickListener multiChoiceListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setMultiChoiceItems(items, multiChoiceListener)
                .setLayout(layoutResId)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * checkedItems supplies the initial states and is written as rows toggle; a null or empty
     * array falls back to the adapter's own all-false array.
     */
    public static DialogBuilder2 create(Context context, String title,
            CharSequence[] items, boolean[] checkedItems, @LayoutRes int layoutResId,
            DialogInterface.OnMultiChoiceClickListener multiChoiceListener,
            DialogInterface.OnDismissListener dismissListener,
            boolean canceledOnTouchOutside) {
        return new DialogBuilder2(context)
                .setTitle(title)
                .setMultiChoiceItems(items, checkedItems, multiChoiceListener)
                .setLayout(layoutResId)
                .setOnDismissListener(dismissListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
