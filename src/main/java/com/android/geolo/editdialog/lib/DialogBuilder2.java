/*
 * Collects dialog settings through chained setters and turns them into a Dialog in create(), using
 * either a custom inflated layout or the common alert layout; both must contain the ids looked up
 * there. create() first hides the button bar, then shows the title, buttons, message, list or
 * custom content according to which fields are set, and later sections can hide what earlier ones
 * showed. Most setters only store values and later calls overwrite earlier ones; setCustomLayout
 * instead inflates at once. Sizes go through dipToPx, which turns density-independent units into
 * pixels.
 */
package com.android.geolo.editdialog.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 使用R.layout.common_dialog_alert来进行展示
 */

public class DialogBuilder2 {

    private LayoutInflater inflater;

    private String title;

    /**
     * Shared by single-choice and multi-choice lists; which kind create() builds depends on which
     * listener is set, with single-choice taking precedence.
     */
    private CharSequence[] items;

    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

    private DialogInterface.OnClickListener itemClickListener;

    /**
     * Row layout for the list; 0 or below picks the default row layout for the list kind.
     */
    private int layoutResId = 0;

    private String message;

    /**
     * Shown only when message is null, since create() checks the plain message first.
     */
    private SpannableStringBuilder spannableMessage;

    private View contentView;

    private String positiveText;

    private DialogInterface.OnClickListener positiveListener;

    private String negativeText;

    private DialogInterface.OnClickListener negativeListener;

    /**
     * Starts false, so unless set the dialog stays open when the user touches outside it.
     */
    private boolean canceledOnTouchOutside;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Starts true, so back-press cancels the dialog unless turned off.
     */
    private boolean cancelable = true;

    private Context context;

    /**
     * When non-empty it sets the initial row states and is updated in place as rows are toggled.
     */
    private boolean[] checkedItems;

    /**
     * Inflated once in setCustomLayout and reused by every create() call on this builder.
     */
    private View customLayoutView;

    public DialogBuilder2(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public DialogBuilder2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder2 setMessage(int resId) {
        this.message = context.getString(resId);
        return this;
    }

    /**
     * Any multi-choice listener set earlier stays stored, but create() prefers this single-choice
     * listener when both exist.
     */
    public DialogBuilder2 setItems(CharSequence[] items, DialogInterface.OnClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Without initial states the adapter starts with every row unchecked.
     */
    public DialogBuilder2 setMultiChoiceItems(CharSequence[] items, DialogInterface.OnMultiChoiceClickListener multiChoiceListener) {
        this.items = items;
        this.multiChoiceListener = multiChoiceListener;
        return this;
    }

    public DialogBuilder2 setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener multiChoiceListener) {
        this.items = items;
        this.checkedItems = checkedItems;
        this.multiChoiceListener = multiChoiceListener;
        return this;
    }

    public DialogBuilder2 setLayout(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    /**
     * Ignored when a plain message was also set.
     */
    public DialogBuilder2 setMessage(SpannableStringBuilder msgSSb) {
        this.spannableMessage = msgSSb;
        return this;
    }

    public DialogBuilder2 setTitle(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public DialogBuilder2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder2 setContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Ids of 0 or below are ignored, leaving any view inflated by an earlier call in place.
     */
    public DialogBuilder2 setCustomLayout(@LayoutRes int customLayout) {
        if (customLayout > 0) {
            customLayoutView = inflater.inflate(customLayout, null);
        }
        return this;
    }

    public DialogBuilder2 setPositiveButton(@StringRes int textResId, DialogInterface.OnClickListener listener) {
        this.positiveText = context.getString(textResId);
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder2 setPositiveButton(String positiveText,
            DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder2 setNegativeButton(@StringRes int textResId, DialogInterface.OnClickListener listener) {
        this.negativeText = context.getString(textResId);
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder2 setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder2 setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder2 setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public DialogBuilder2 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public Dialog create() {
        final Dialog dialog;
        // The dialog comes from R.style.alertDialog; the content view is attached at the end of
        // create() with a fixed width.
        dialog = new Dialog(context, R.style.alertDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        final View contentLayout;
        if (customLayoutView != null) {
            contentLayout = customLayoutView;
            // A dialog built before by this builder still holds the view: it moves to this one.
            if (contentLayout.getParent() != null) {
                ((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
            }
        } else {
            contentLayout = inflater.inflate(R.layout.common_dialog_alert, null);
        }

		/* 先设置被view的个别区域为gone不可见，后续使用时再修改为可见 */
        contentLayout.findViewById(R.id.geo_dialog_btn_layout).setVisibility(View.GONE);

        // title
        if (!TextUtils.isEmpty(title)) {
            ((TextView) contentLayout.findViewById(R.id.geo_dialog_title)).setText(title);
            contentLayout.findViewById(R.id.geo_dialog_title_divider)
                    .setVisibility(View.VISIBLE);
        } else {
			/* title只隐藏，不做其他处理 */
            contentLayout.findViewById(R.id.geo_dialog_title).setVisibility(View.GONE);
            contentLayout.findViewById(R.id.geo_dialog_title_divider).setVisibility(View.GONE);
        }

        // positive button
        if (!TextUtils.isEmpty(positiveText)) {
            // Either button makes the bar visible again after it was hidden at the top of
            // create().
            contentLayout.findViewById(R.id.geo_dialog_btn_layout).setVisibility(View.VISIBLE);
            ((Button) contentLayout.findViewById(R.id.geo_dialog_btn_positive))
                    .setText(positiveText);
            contentLayout.findViewById(R.id.geo_dialog_btn_positive).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    // The dialog closes after the callback even when no listener was given.
                    dialog.dismiss();
                }
            });

        } else {
            contentLayout.findViewById(R.id.geo_dialog_btn_positive).setVisibility(View.GONE);
        }

        // negative button
        if (!TextUtils.isEmpty(negativeText)) {
            contentLayout.findViewById(R.id.geo_dialog_btn_layout).setVisibility(View.VISIBLE);
            ((Button) contentLayout.findViewById(R.id.geo_dialog_btn_negative))
                    .setText(negativeText);
            contentLayout.findViewById(R.id.geo_dialog_btn_negative).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });

        } else {
            contentLayout.findViewById(R.id.geo_dialog_btn_negative).setVisibility(View.GONE);
        }

        // content
        if (message != null) {
            // A plain message hides the list; the spannable branch below leaves both views at
            // their layout visibility.
            contentLayout.findViewById(R.id.geo_dialog_message).setVisibility(View.VISIBLE);
            contentLayout.findViewById(R.id.geo_dialog_listView).setVisibility(View.GONE);
            ((TextView) contentLayout.findViewById(R.id.geo_dialog_message))
                    .setText(message);
        } else if (spannableMessage != null) {
            ((TextView) contentLayout.findViewById(R.id.geo_dialog_message))
                    .setText(spannableMessage);
        }

        // list items
        if (items != null) {
            // Items override the message: the list is shown and the message hidden even if one was
            // set.
            contentLayout.findViewById(R.id.geo_dialog_listView).setVisibility(View.VISIBLE);
            contentLayout.findViewById(R.id.geo_dialog_message).setVisibility(View.GONE);

            ListView lv = (ListView) contentLayout
                    .findViewById(R.id.geo_dialog_listView);
            final ArrayAdapter<?> adapter;
            // Single-choice wins when both listeners are set.
            if (itemClickListener != null) {
                //单选列表
                adapter = new ArrayAdapter<CharSequence>(context,
                        layoutResId > 0 ? layoutResId : R.layout.simple_list_item_default,
                        items);
            } else if (multiChoiceListener != null) {
                //复选列表
                if (checkedItems != null && checkedItems.length > 0) {
                    // With three items and checkedItems {true, false, true}, rows 0 and 2 show
                    // checked and later toggles are written into that same array.
                    adapter =
                            new CheckBoxListAdapter<CharSequence>(context,
                                    layoutResId > 0 ? layoutResId
                                            : R.layout.simple_list_item_default_check_btn,
                                    items,
                                    checkedItems,
                                    multiChoiceListener,
                                    dialog);
                } else {
                    // Covers a null or zero-length checkedItems array; the adapter then keeps its
                    // own all-false array.
                    adapter =
                            new CheckBoxListAdapter<CharSequence>(context,
                                    layoutResId > 0 ? layoutResId
                                            : R.layout.simple_list_item_default_check_btn,
                                    items,
                                    multiChoiceListener,
                                    dialog);
                }
            } else {
                // Items with neither listener leave the list visible but with no adapter, so it
                // shows no rows.
                adapter = null;
            }

            if (adapter != null) {
                lv.setAdapter(adapter);

                // The handler only acts when a single-choice listener is set; it reports the
                // tapped index and then closes the dialog.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
                        if (itemClickListener != null) {
                            //单选列表回调
                            itemClickListener.onClick(dialog, position);
                            dialog.dismiss();
                        }
                    }
                });
            }

        } else {
            contentLayout.findViewById(R.id.geo_dialog_listView).setVisibility(View.GONE);
        }

        // dismiss listener, called when dismiss && cancel: a cancel dismisses the dialog too
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        // custom content
        if (contentView != null) {
            // Custom content takes the place of both message and list, hiding them whatever was
            // set before.
            contentLayout.findViewById(R.id.geo_dialog_message).setVisibility(View.GONE);
            contentLayout.findViewById(R.id.geo_dialog_listView).setVisibility(View.GONE);
            // A view can have only one parent, so it is detached from a previous dialog before
            // being added here.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            ((LinearLayout) contentLayout.findViewById(R.id.geo_dialog_content))
                    .addView(contentView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Width is fixed at 300dp; at density 2.0 that is 600 pixels, while height wraps the
        // content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DialogBuilder2.dipToPx(context, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(contentLayout,
                new ViewGroup.LayoutParams(layoutParams));

        return dialog;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 1.75 gives 17.5
     * + 0.5 = 18.0, cast to 18.
     */
    public static int dipToPx(Context ctx, float value) {
        return (int) (value * ctx.getApplicationContext().getResources()
                .getDisplayMetrics().density + 0.5f);
    }
}
