/*
 * Butter Knife binder for CrashInDialog: bind looks up the five views by id in the source and
 * assigns them to the dialog's package-private fields, and unbind clears them again. Bindings
 * keeps the target between the two calls, so each bind is matched by exactly one unbind.
 */
package com.zm.tsz.module.tab_home.payment.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class CrashInDialog$$ViewBinder<T extends CrashInDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Bindings<>(target, finder, source);
    }

    protected static class Bindings<T extends CrashInDialog> implements Unbinder {
        protected T target;

        protected Bindings(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is by id and cast to the stated type, and the quoted field name is used
            // only in the error text when a view is missing or of another type.
            target.mDescTV = finder.findRequiredViewAsType(source, R.id.crashin_desc, "field 'mDescTV'", TextView.class);
            target.mAccountTV = finder.findRequiredViewAsType(source, R.id.crashin_account, "field 'mAccountTV'", TextView.class);
            target.mNameTV = finder.findRequiredViewAsType(source, R.id.crashin_name, "field 'mNameTV'", TextView.class);
            target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.crashin_submit, "field 'mSubmitBtn'", Button.class);
            target.mCloseIV = finder.findRequiredViewAsType(source, R.id.crashin_close, "field 'mCloseIV'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws, so the owner must call it
            // only once.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mDescTV = null;
                target.mAccountTV = null;
                target.mNameTV = null;
                target.mSubmitBtn = null;
                target.mCloseIV = null;
                this.target = null;
            }
        }
    }
}
