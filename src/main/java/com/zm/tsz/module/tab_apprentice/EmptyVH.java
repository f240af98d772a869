/*
 * Holder for the empty footer row. Binding hides its container, the load-more spinner and the
 * state text, so nothing in the footer stays visible.
 */
package com.zm.tsz.module.tab_apprentice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class EmptyVH extends BaseViewHolder<EmptyModule>
{
    LinearLayout empty_contain;
    public ProgressBar progressbar;
    public TextView tv_state;

    public EmptyVH(View view)
    {
        super(view);
    }

    @Override
    public void onBindViewHolder(View v, EmptyModule module)
    {
        // Hides the container first, then the spinner only when the layout provides one, then the
        // state text.
        empty_contain.setVisibility(View.GONE);
        //隐藏加载更多的圆圈
        if (progressbar != null)
        {
            progressbar.setVisibility(View.GONE);
        }
        tv_state.setVisibility(View.GONE);
    }

}
