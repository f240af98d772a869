/*
 * Groups the view, presenter base and model types of the money record screens. Model joins
 * BaseModelCreate with MoneyRecordApi, so any model class must also expose the API methods.
 */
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
         * Requests url/{id} and tells the view onReady when it answers.
         */
        public abstract void loadRecords(String id);
    }

    interface Model extends BaseModelCreate,MoneyRecordApi {}

}
