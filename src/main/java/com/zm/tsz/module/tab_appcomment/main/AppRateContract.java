/*
 * Ties together the MVP roles of the app-rate screen. The model combines BaseModelCreate with
 * AppRateApi, the view shows either a summary or an empty state, and the presenter must implement
 * fetchRateData.
 */
package com.zm.tsz.module.tab_appcomment.main;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface AppRateContract {

    interface Model extends BaseModelCreate, AppRateApi {}

    interface AppRateView extends BaseMarker {
        void showSummary(AppModule model);
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<Model, AppRateView> {
        public abstract void fetchRateData();
    }

}
