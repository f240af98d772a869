/*
 * Binds an array to list rows and, when a row's root view is a CheckBox, shows and stores each
 * row's checked state in a boolean array indexed by position. It reports every toggle to a
 * multi-choice listener together with the owning dialog. The array is either created here or
 * shared with the caller, so states written in the click handler can be read back through the
 * caller's own array.
 */
package com.android.geolo.editdialog.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

public class CheckBoxListAdapter<T> extends ArrayAdapter<T> {

    DialogInterface.OnMultiChoiceClickListener clickListener;

    DialogInterface dialog;

    /**
     * One entry per item position; it is either created here all false or is the caller's array,
     * which the click handler writes into directly.
     */
    boolean[] checked;

    public CheckBoxListAdapter(Context context, int resource, T[] objects,
            DialogInterface.OnMultiChoiceClickListener clickListener, DialogInterface dialog) {
        super(context, resource, objects);
        this.clickListener = clickListener;
        this.dialog = dialog;
        // Without a caller's array the rows keep their state here, so a recycled row shows its own.
        this.checked = new boolean[objects.length];
    }

    public CheckBoxListAdapter(Context context, int resource, T[] objects,
            boolean[] checked,
            DialogInterface.OnMultiChoiceClickListener clickListener, DialogInterface dialog) {
        super(context, resource, objects);
        this.clickListener = clickListener;
        this.dialog = dialog;
        this.checked = checked;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);

        if (v != null && v instanceof CheckBox) {

            // The position is kept as a tag so the click handler reports the index from the view
            // it receives rather than from the captured variable.
            v.setTag(position);

            // When a caller's array is missing or too short, the view is not reset, so a recycled
            // row can keep a stale check.
            if (checked != null && checked.length > 0 && checked.length > position) {
                ((CheckBox) v).setChecked(checked[position]);
            }

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {

                        if (checked != null && checked.length > 0 && checked.length > position) {
                            // A CheckBox toggles itself before its click listener runs, so the
                            // state read here is already the user's new choice.
                            checked[position] = ((CheckBox) v).isChecked();
                        }
                        clickListener.onClick(dialog, (Integer) v.getTag(), ((CheckBox) v).isChecked());
                    }
                }
            });
        }

        return v;
    }
}
