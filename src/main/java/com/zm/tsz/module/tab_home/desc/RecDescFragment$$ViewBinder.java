/*
 * ButterKnife-style binder that finds three action-bar views in the source and assigns them to the
 * fragment's fields. The binding object keeps the target until unbind nulls those fields and then
 * the target itself.
 */
package com.zm.tsz.module.tab_home.desc;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class RecDescFragment$$ViewBinder<T extends RecDescFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new RecDescFragmentBinding<>(target, finder, source);
    }

    protected static class RecDescFragmentBinding<T extends RecDescFragment> implements Unbinder {
        protected T target;

        protected RecDescFragmentBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup needs a view of the given type under that id; the quoted text names the
            // field in the error raised when it is missing.
            target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", TextView.class);
            target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
            target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one already cleared the target reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mActionRightIV = null;
            target.mBackIV = null;
            target.mTitleTV = null;

            this.target = null;
        }
    }
}
