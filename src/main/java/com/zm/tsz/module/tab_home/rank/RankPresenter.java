/*
 * Loads the rank list from the model, adds the subscription to rxManager, and forwards the result
 * or an error message to the view.
 */
package com.zm.tsz.module.tab_home.rank;

import android.text.TextUtils;

import com.zm.tsz.module.tab_home.rank.model.RankListModel;

public class RankPresenter extends RankContract.RankBasePresenter {

    @Override
    public void loadRankList() {
        rxManager.add(model.getRankList()
                .subscribe(rankList -> this.onRankLoaded(rankList)
                        , throwable -> this.onRankError(throwable)));
    }

    private void onRankLoaded(RankListModel rankList) {
        if(view != null) {
            view.showRankList(rankList);
        }
    }
    private void onRankError(Throwable throwable) {
        if(view != null) {
            // Uses the throwable's message when it has one, else a fixed text saying the rank list
            // failed to load.
            view.showError(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ?throwable.getMessage():"加载排行列表失败");
        }
    }
}
