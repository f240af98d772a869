/*
 * ButterKnife-style binder that finds the close image, submit button and description text in the
 * source and assigns them to the dialog's fields. The binding keeps the target until unbind nulls
 * those fields and then the target.
 */
package com.zm.tsz.module.tab_home.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class TiXianDialog$$ViewBinder<T extends TiXianDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TiXianDialogBinding<>(target, finder, source);
    }

    protected static class TiXianDialogBinding<T extends TiXianDialog> implements Unbinder {
        protected T target;

        protected TiXianDialogBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup needs a view of the given type under that id; the quoted text names the
            // field in the error raised when it is missing.
            target.mCloseIV = finder.findRequiredViewAsType(source, R.id.nomoney_close, "field 'mCloseIV'", ImageView.class);
            target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.nomoney_share, "field 'mSubmitBtn'", Button.class);
            target.mDesc2Tv = finder.findRequiredViewAsType(source, R.id.tixian_desc, "field 'mDesc2Tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one already cleared the target reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mCloseIV = null;
            target.mSubmitBtn = null;
            target.mDesc2Tv = null;

            this.target = null;
        }
    }
}
