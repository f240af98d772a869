/*
 * Groups the three roles of the cash-in record screen. The Model joins model creation with the
 * CrashInRecordService calls. The view takes toast, loading and reminder-success signals. The
 * Presenter loads records and sends reminders.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface CrashInRecordContract {

    interface Model extends BaseModelCreate, CrashInRecordService {
    }

    interface CrashInRecordView extends BaseMarker {
        void showToast(String err);

        void hideLoading();

        void showRemindSuccess(String info);
    }

    abstract class Presenter extends BasePresenter<Model, CrashInRecordView> {
        public abstract void loadRecords(String id);

        public abstract void remindCrashIn();
    }
}
