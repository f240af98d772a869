/*
 * The click listener for one rank row. At creation it captures the view holder and the RankModule
 * shown in that row. On each click it passes both that module and the clicked view to the holder's
 * onRankItemClick.
 */
package com.zm.tsz.module.tab_apprentice;

import android.view.View;

import com.zm.tsz.module.tab_apprentice.module.RankModule;

final class RankItemClickListener implements View.OnClickListener {
    private final ApprenticeViewHolder holder;
    /**
     * This value is fixed when the listener is made, so a row rebound to another item needs a new
     * listener to report that item.
     */
    private final RankModule module;

    private RankItemClickListener(ApprenticeViewHolder holder, RankModule module) {
        this.holder = holder;
        this.module = module;
    }

    public static View.OnClickListener create(ApprenticeViewHolder holder, RankModule module) {
        return new RankItemClickListener(holder, module);
    }

    @Override
    public void onClick(View view) {
        holder.onRankItemClick(module, view);
    }
}
