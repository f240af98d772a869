/*
 * ButterKnife binder for PersonFragment: bind creates an unbinder whose constructor looks up the
 * required tv_title view in the source and assigns it to the fragment's field. unbind clears that
 * field and the stored target; a second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public final class PersonFragment$$ViewBinder implements ViewBinder<PersonFragment> {
    @Override
    public Unbinder bind(Finder finder, final PersonFragment target, Object source) {
        return new PersonUnbinder(target, finder, source);
    }

    private static final class PersonUnbinder implements Unbinder {

        private PersonFragment target;
        PersonUnbinder(PersonFragment target, Finder finder, Object source) {
            this.target = target;
            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        }


        @Override
        public void unbind() {
            PersonFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_title = null;
            this.target = null;
        }
    }


}
