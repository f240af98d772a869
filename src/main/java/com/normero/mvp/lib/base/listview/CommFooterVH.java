/*
 * Footer row holder: a non-null entity means more pages are expected, so the progress bar shows
 * with a loading text. Null hides the bar and shows an end-of-list text; CoreAdapter passes null
 * once hasMore is false.
 */
package com.normero.mvp.lib.base.listview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CommFooterVH extends BaseViewHolder<FooterEntity> {

    public ProgressBar progressbar;

    public TextView tv_state;

    public CommFooterVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View rootView, FooterEntity entity) {
        boolean hasMore = entity != null;

        if(progressbar != null){
            progressbar.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }

        if(tv_state != null){
            tv_state.setText(hasMore ? "正在加载..." : "已经到底");
        }
    }
}
