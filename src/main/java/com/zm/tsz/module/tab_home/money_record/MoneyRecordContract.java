package com.zm.tsz.module.tab_home.money_record;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface MoneyRecordContract{
    interface RecordView extends BaseMarker {
        void onReady();

        public void showLoading();

        public void hideLoading();
    }

    abstract class RecordPresenterBase extends BasePresenter<Model, RecordView>{
        /**
         * The type string picks which records to load, as the fragments pass "benefit" or "cost".
         */
        public abstract void loadRecords(String type);
    }

    /**
     * The model both creates itself and exposes the record API calls.
     */
    interface Model extends BaseModelCreate,MoneyRecordApi {}

}
