/*
 * ButterKnife binder for PersonInfoActivity and its subclasses: the unbinder's constructor finds
 * the required avatar, nickname, name and phone views in the source and assigns them to the
 * activity's package-private fields. unbind nulls all four fields and the stored target, after
 * which the activity holds no view references from this binder.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new PersonInfoUnbinder<>(target, finder, source);
    }

    /**
     * Protected and generic over the activity type, so a subclass binder can extend it and bind
     * extra fields of its own.
     */
    protected static class PersonInfoUnbinder<T extends PersonInfoActivity> implements Unbinder {
        protected T target;

        protected PersonInfoUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mCircleImageView = finder.findRequiredViewAsType(source, R.id.person_head, "field 'mCircleImageView'", ImageView.class);
            target.mNickNameTextView = finder.findRequiredViewAsType(source, R.id.person_nickname, "field 'mNickNameTextView'", TextView.class);
            target.mNameTextView = finder.findRequiredViewAsType(source, R.id.person_name, "field 'mNameTextView'", TextView.class);
            target.mPhoneTextView = finder.findRequiredViewAsType(source, R.id.person_phone, "field 'mPhoneTextView'", TextView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks an unbinder already used, so a second call throws at once
            // instead of touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mCircleImageView = null;
            target.mNickNameTextView = null;
            target.mNameTextView = null;
            target.mPhoneTextView = null;
            this.target = null;
        }
    }


}
