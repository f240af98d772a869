/*
 * Success callback for loadData: each emitted object is cast to BaseResponseModel and passed to
 * the bound presenter's handleSuccess, which only calls view.showSuccess and does not read the
 * data.
 */
package com.zm.tsz.module.vip.vipright;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RequestSuccessAction implements Action1 {

  private final VipRightPresenterImpl presenter;

  private RequestSuccessAction(VipRightPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(VipRightPresenterImpl presenter) {
    return new RequestSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.handleSuccess((BaseResponseModel) o);
  }
}
