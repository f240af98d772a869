/*
 * A row of the apprentice ranking that also loads its own pages. getPageAt asks ApprenticeApi for
 * the requested page in pages of 20 and returns the list on the shared schedulers. getViewType
 * picks the row layout, and isEmpty marks a row without a user id.
 */
package com.zm.tsz.module.tab_apprentice.module;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_apprentice.ApprenticeApi;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * A row of the apprentice ranking: a user with earnings, level and remark.
 */
public class RankModule implements IListBean {
    private String user_id;
    private String user_name;
    private String user_img;
    private String benefit;
    private String level;
    private String remark;

    /**
     * A row without a user, which shows nothing.
     */
    public boolean isEmpty() {
        // Only user_id decides, so a row with a name but no id still counts as empty.
        return user_id == null;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getLevel() {
        return level;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int getViewType() {
        return R.layout.apprentice_rank_item;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D param) {
        // The page size is fixed at 20, and param is not used, so every caller gets the same list
        // for a given page.
        return new ApiFactory<>(ApprenticeApi.class, new ApiConfig()).create().requestRankList(page, 20)
                .compose(RxSchedulers.<ArrayList<RankModule>>applySchedulers());
    }
}
