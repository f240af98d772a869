/*
 * Order presenter: requestOrders subscribes to the model's request for a type and registers that
 * subscription with rxManager, sending success through ResponseAction to handleResponse and errors
 * through ErrorAction to logError.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseResponseModel;

public class OrderPresenter extends MyOrderContract.Presenter {
  void handleResponse(BaseResponseModel responseModel) {
    view.showError("");
  }

  static void logError(Throwable error) {
    error.printStackTrace();
  }

  @Override
  public void requestOrders(String type) {
    rxManager.add(model.request(type).subscribe(ResponseAction.create(this), ErrorAction.instance()));
  }

  @Override
  public void onError(String msg) {
    view.showError(msg);
  }

  @Override
  public void showOrderInfo(OrderInfo orderInfo) {
    view.showOrderDetail(orderInfo);
  }
}
