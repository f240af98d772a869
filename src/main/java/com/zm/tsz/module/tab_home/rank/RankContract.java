/*
 * Ties the rank screen together: the model combines model creation with RankApi's request, the
 * presenter must implement loadRankList, and the view receives either the rank list or an error
 * message.
 */
package com.zm.tsz.module.tab_home.rank;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.rank.model.RankListModel;

public interface RankContract {

    public interface Model extends BaseModelCreate, RankApi {

    }
    @SuppressWarnings("unused")
    abstract class RankBasePresenter extends BasePresenter<Model, RankView> {

        public abstract void loadRankList();
    }

    public interface RankView extends BaseMarker {

        void showRankList(RankListModel rankModel);
        void showError(String msg);
    }

}
