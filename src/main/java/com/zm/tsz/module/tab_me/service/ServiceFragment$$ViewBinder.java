/*
 * Connects ServiceFragment's five view fields to views in a layout and releases them again. bind()
 * builds a ViewBinding whose constructor finds each view by id in obj through the Finder and
 * assigns it. The returned Unbinder's unbind() later nulls those same fields.
 */
package com.zm.tsz.module.tab_me.service;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T t, Object obj)
    {
        return new ViewBinding<>(t, finder, obj);
    }

    protected static class ViewBinding<T extends ServiceFragment>
        implements Unbinder
    {

        protected T target;

        @Override
        public void unbind()
        {
            // target is cleared on the first unbind, so each binding can be unbound exactly once;
            // a second call throws.
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                target.mActionRightIV = null;
                target.mBackIV = null;
                target.mTitleTV = null;
                target.codeImg = null;
                target.saveCode = null;
                target = null;
                return;
            }
        }

        protected ViewBinding(T t, Finder finder, Object obj)
        {
            // Keeping target lets unbind reach the fragment later; each string argument below only
            // names the field being looked up.
            target = t;
            t.mActionRightIV = finder.findRequiredViewAsType(obj, R.id.actionbar_right, "field 'mActionRightIV'", ImageView.class);
            t.mBackIV = finder.findRequiredViewAsType(obj, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
            t.mTitleTV = finder.findRequiredViewAsType(obj, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
            t.codeImg = finder.findRequiredViewAsType(obj, R.id.codeImg, "field 'codeImg'", ImageView.class);
            t.saveCode = finder.findRequiredViewAsType(obj, R.id.saveCode, "field 'saveCode'", TextView.class);
        }
    }
}
