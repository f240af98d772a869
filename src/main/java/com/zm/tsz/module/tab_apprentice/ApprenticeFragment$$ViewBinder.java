/*
 * Wires the fragment's view fields to views found by id under the given source, and clears them
 * again later. bind creates a holder that looks up every field at once and keeps a reference to
 * the fragment. unbind sets the same fields back to null and drops the fragment, so the holder can
 * be unbound only once. The fragment keeps the returned Unbinder and calls unbind from onDestroy.
 */
package com.zm.tsz.module.tab_apprentice;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public final class ApprenticeFragment$$ViewBinder implements ViewBinder<ApprenticeFragment>
{
    @Override
    public Unbinder bind(Finder finder, ApprenticeFragment target, Object source)
    {
        // The holder does every lookup in its constructor, so a missing view fails at bind time
        // rather than on first use.
        return new ViewBinderHolder(target, finder, source);
    }

    private static final class ViewBinderHolder implements Unbinder
    {
        /**
         * Non-null only between construction and unbind, so it also serves as the flag that says
         * the bindings are still live.
         */
        private ApprenticeFragment fragment;

        ViewBinderHolder(ApprenticeFragment target, Finder finder, Object source)
        {
            fragment = target;
            // Each required lookup throws if the id is absent under source, and the quoted field
            // name appears only in that error message. The AsType variants also check that the
            // view has the expected class before assigning it.
            target.mSaveBtn = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
            target.mIncomeTextView = finder.findRequiredViewAsType(source, R.id.relativefg_money, "field 'mIncomeTextView'", TextView.class);
            target.mAdLayout = finder.findRequiredViewAsType(source, R.id.newsfg_ad, "field 'mAdLayout'", LinearLayout.class);
            target.mCloseIv = finder.findRequiredViewAsType(source, R.id.newsfg_close, "field 'mCloseIv'", ImageView.class);
            target.relative_share = finder.findRequiredView(source, R.id.relative_share, "field 'relative_share'");
            target.qr_img = finder.findRequiredViewAsType(source, R.id.qr_img, "field 'qr_img'", ImageView.class);
            target.mLoadingView = finder.findRequiredView(source, R.id.loadingcontainer, "field 'mLoadingView'");
            target.descImg = finder.findRequiredViewAsType(source, R.id.descImg, "field 'descImg'", TextView.class);
            target.hlqyNum = finder.findRequiredViewAsType(source, R.id.hlqyNum, "field 'hlqyNum'", TextView.class);
            target.hlgyNum = finder.findRequiredViewAsType(source, R.id.hlgyNum, "field 'hlgyNum'", TextView.class);
            target.hlqy = finder.findRequiredViewAsType(source, R.id.hlqy, "field 'hlqy'", LinearLayout.class);
            target.apprenticeRecord = finder.findRequiredViewAsType(source, R.id.apprenticeRecord, "field 'apprenticeRecord'", TextView.class);
            target.apprentFriend = finder.findRequiredViewAsType(source, R.id.apprentFriend, "field 'apprentFriend'", LinearLayout.class);
        }

        @Override
        public void unbind()
        {
            ApprenticeFragment target = fragment;
            // A second unbind finds this field already null and throws, so callers must unbind
            // exactly once.
            if (target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mSaveBtn = null;
            target.mIncomeTextView = null;
            target.mAdLayout = null;
            target.mCloseIv = null;
            target.relative_share = null;
            target.qr_img = null;
            target.mLoadingView = null;
            target.descImg = null;
            target.hlqyNum = null;
            target.hlgyNum = null;
            target.hlqy = null;
            target.apprenticeRecord = null;
            target.apprentFriend = null;

            // The fragment is released last, so that a later unbind can detect the cleared state.
            fragment = null;
        }
    }
}
