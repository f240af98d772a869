/*
 * Butter Knife view binder for SettingPWDFragment. bind() builds a ViewUnbinder whose constructor
 * looks up five required views in source and assigns them to the fragment's fields. unbind()
 * clears those same fields so the fragment stops holding the views.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class SettingPWDFragment$$ViewBinder<T extends SettingPWDFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SettingPWDFragment$$ViewBinder.ViewUnbinder<T>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends SettingPWDFragment>
            implements Unbinder {
        protected T target;

        /**
         * Every lookup is required, so a missing id or a view of the wrong type fails during
         * binding; the quoted string names the field in that failure.
         */
        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mPasswordET = finder.findRequiredViewAsType(source,
                    R.id.setting_password_id, "field 'mPasswordET'", EditText.class);

            target.mPasswordConfirmET = finder.findRequiredViewAsType(source,
                    R.id.sure_password_id, "field 'mPasswordConfirmET'", EditText.class);

            // mNextBtn is taken as a plain View, so no type is checked for it.
            target.mNextBtn = finder.findRequiredView(source, R.id.enter_app_id,
                    "field 'mNextBtn'");

            target.title_left_arrow = finder.findRequiredViewAsType(source,
                    R.id.title_left_arrow, "field 'title_left_arrow'", TextView.class);

            target.title_right_arrow = finder.findRequiredViewAsType(source,
                    R.id.title_right_arrow, "field 'title_right_arrow'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind() throws, because the first one sets target to null at its end.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.mPasswordET = null;
            target.mPasswordConfirmET = null;
            target.mNextBtn = null;
            target.title_left_arrow = null;
            target.title_right_arrow = null;
            this.target = null;
        }
    }
}
