/*
 * Requests an order's details through the model and sends the view "suc" for any successful
 * response without reading it; errors are only printed. The subscription is kept in rxManager.
 */
package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

public class OrderDetailPresenter extends OrderDetailContract.OrderDetailPresenterBase {
    @Override
    public void loadOrderDetail(String id) {
        rxManager.add(model.request(id)
                .subscribe(this::onSuccess, OrderDetailPresenter::onError));
    }

    private void onSuccess(BaseResponseModel baseResponse) {
        view.showMessage("suc");
    }

    static void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
