/*
 * Fills VipRightFragment's view fields from a source and clears them again. bind returns a
 * BindingUnbinder whose constructor performs every lookup; unbind nulls the same fields and then
 * its own target, so a binding can be released only once.
 */
package com.zm.tsz.module.vip.vipright;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

/**
 * @Description VipRight
 */
public final class VipRightFragment$$ViewBinder implements ViewBinder<VipRightFragment> {
    @Override
    public Unbinder bind(Finder finder, VipRightFragment target, Object source) {
        return new BindingUnbinder(target, finder, source);
    }

    private static final class BindingUnbinder implements Unbinder {
        private VipRightFragment target;

        BindingUnbinder(VipRightFragment target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks up the id in source and casts the view to the given
            // class; the quoted field description is what its error names if the view is missing
            // or of another type.
            target.mVipEndTimeTV = finder.findRequiredViewAsType(source, R.id.vipprivilege_endtime, "field 'mVipEndTimeTV'", TextView.class);
            target.vip_tip_id = finder.findRequiredViewAsType(source, R.id.vip_tip_id, "field 'vip_tip_id'", TextView.class);

            target.mCurrentTV = finder.findRequiredViewAsType(source, R.id.vip_currentprice, "field 'mCurrentTV'", TextView.class);
            target.mOrgTV = finder.findRequiredViewAsType(source, R.id.vip_orgprice, "field 'mOrgTV'", TextView.class);

            target.vip_tip_1 = finder.findRequiredViewAsType(source, R.id.vip_tip_1, "field 'vip_tip_1'", TextView.class);
            target.vip_tip_2 = finder.findRequiredViewAsType(source, R.id.vip_tip_2, "field 'vip_tip_2'", TextView.class);
            target.vip_tip_3 = finder.findRequiredViewAsType(source, R.id.vip_tip_3, "field 'vip_tip_3'", TextView.class);
            target.vip_tip_4 = finder.findRequiredViewAsType(source, R.id.vip_tip_4, "field 'vip_tip_4'", TextView.class);
            target.vip_tip_5 = finder.findRequiredViewAsType(source, R.id.vip_tip_5, "field 'vip_tip_5'", TextView.class);

            // vipprivilege_pay is the one LinearLayout; the fragment toggles its visibility by VIP
            // status and also registers a click listener on the same id.
            target.vipprivilege_pay = finder.findRequiredViewAsType(source, R.id.vipprivilege_pay, "field 'vipprivilege_pay'", LinearLayout.class);

        }

        @Override
        public void unbind() {
            VipRightFragment target = this.target;
            // target marks whether the bindings are live: it is set in the constructor and nulled
            // last in unbind, so a second unbind throws IllegalStateException instead of clearing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mVipEndTimeTV = null;
            target.vip_tip_id = null;
            target.mCurrentTV = null;
            target.mOrgTV = null;

            target.vip_tip_1 = null;
            target.vip_tip_2 = null;
            target.vip_tip_3 = null;
            target.vip_tip_4 = null;
            target.vip_tip_5 = null;

            target.vipprivilege_pay = null;

            this.target = null;
        }
    }
}
