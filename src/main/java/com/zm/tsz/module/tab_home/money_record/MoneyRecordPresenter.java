/*
 * Asks the model for records by id and signals the view when the request succeeds. Errors only
 * print a stack trace.
 */
package com.zm.tsz.module.tab_home.money_record;

import com.normero.mvp.lib.base.BaseResponseModel;

public class MoneyRecordPresenter extends MoneyRecordContract.RecordPresenterBase {

    @Override
    public void loadRecords(String id) {
        rxManager.add(model.request(id).subscribe(this::onRequestSuccess, MoneyRecordPresenter::onRequestError));
    }

    private void onRequestSuccess(BaseResponseModel model) {
        // The response is not read. Any successful emission just tells the view it is ready.
        view.onReady();
    }

    private static void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
    }

}
