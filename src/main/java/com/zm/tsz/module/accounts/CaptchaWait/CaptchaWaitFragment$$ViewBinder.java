/*
 * Connects the code-entry fragment's view fields to views found in an inflated layout, and clears
 * them again on unbind. bind builds a holder that looks up each required view by resource id and
 * assigns it to the fragment. The holder keeps the fragment so that unbind can null the same
 * fields later.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;
import com.zm.tsz.module.accounts.widget.LoadingLayout;

public class CaptchaWaitFragment$$ViewBinder<T extends CaptchaWaitFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned holder is what the fragment stores as its Unbinder; every lookup runs in
        // its constructor, so binding is complete once this returns.
        return new CaptchaWaitFragment$$ViewBinder.BindingHolder<T>(target, finder, source);
    }

    protected static class BindingHolder<T extends CaptchaWaitFragment> implements Unbinder {
        protected T target;

        protected BindingHolder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a missing id fails here rather than leaving a null
            // field; the quoted text names the field in that failure message.
            target.mCodeET = finder.findRequiredViewAsType(source, R.id.sms_login_val_id, "field 'mCodeET'", EditText.class);
            target.mNextBtn = finder.findRequiredView(source, R.id.sms_login_next_id, "field 'mNextBtn'");
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", TextView.class);
            target.send_sms_title_id = finder.findRequiredViewAsType(source, R.id.send_sms_title_id, "field 'send_sms_title_id'", TextView.class);
            target.sms_01_id = finder.findRequiredViewAsType(source, R.id.sms_01_id, "field 'sms_01_id'", TextView.class);
            target.sms_02_id = finder.findRequiredViewAsType(source, R.id.sms_02_id, "field 'sms_02_id'", TextView.class);
            target.sms_03_id = finder.findRequiredViewAsType(source, R.id.sms_03_id, "field 'sms_03_id'", TextView.class);
            target.sms_04_id = finder.findRequiredViewAsType(source, R.id.sms_04_id, "field 'sms_04_id'", TextView.class);
            target.sms_login_resend_id = finder.findRequiredViewAsType(source, R.id.sms_login_resend_id, "field 'sms_login_resend_id'", TextView.class);
            target.login_loading_id = finder.findRequiredViewAsType(source, R.id.login_loading_id, "field 'login_loading_id'", LoadingLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the target reference is cleared at the end of the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mCodeET = null;
            target.mNextBtn = null;
            target.title_left_arrow = null;
            target.send_sms_title_id = null;
            target.sms_01_id = null;
            target.sms_02_id = null;
            target.sms_03_id = null;
            target.sms_04_id = null;
            target.sms_login_resend_id = null;
            target.login_loading_id = null;

            // Dropping the fragment reference marks this holder as spent and stops it from keeping
            // the fragment reachable.
            this.target = null;
        }
    }
}
