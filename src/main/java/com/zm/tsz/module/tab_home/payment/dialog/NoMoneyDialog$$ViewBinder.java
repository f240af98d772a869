/*
 * Butter Knife binder for NoMoneyDialog: bind resolves the close icon, the description, the share
 * button and the ad banner by id onto the dialog's fields, and unbind clears all four and forgets
 * the target.
 */
package com.zm.tsz.module.tab_home.payment.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.module.widget.MTextView;

public class NoMoneyDialog$$ViewBinder<T extends NoMoneyDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Bindings<>(target, finder, source);
    }

    protected static class Bindings<T extends NoMoneyDialog> implements Unbinder {
        protected T target;

        protected Bindings(T target, Finder finder, Object source) {
            this.target = target;
            target.mCloseIV = finder.findRequiredViewAsType(source, R.id.nomoney_close, "field 'mCloseIV'", ImageView.class);
            // The description is bound as MTextView, so the view at nonmoney_desc must be that
            // class and not a plain TextView, while the share button only needs to be a TextView.
            target.mDescTV = finder.findRequiredViewAsType(source, R.id.nonmoney_desc, "field 'mDescTV'", MTextView.class);
            target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.nomoney_share, "field 'mSubmitBtn'", TextView.class);
            // The banner is a required view too, so the layout must contain it even when ads fail
            // to load.
            target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", InMobiBanner.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind again after clearing throws IllegalStateException.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mCloseIV = null;
                target.mDescTV = null;
                target.mSubmitBtn = null;
                target.banner = null;
                this.target = null;
            }
        }
    }
}
