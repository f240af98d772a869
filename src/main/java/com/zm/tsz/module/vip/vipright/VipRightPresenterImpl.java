/*
 * Drives the VIP rights view through the model's two requests. loadData and loadPrice each
 * subscribe the model's Observable with a success and an error action and add the Subscription to
 * rxManager; those actions call back handleSuccess, handlePrice, handleError or logError.
 * loadPrice shows loading first and both its outcomes hide it again, while loadData errors are
 * only printed and leave the view untouched.
 */
package com.zm.tsz.module.vip.vipright;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;

/**
 * @Description VipRight
 */
public class VipRightPresenterImpl extends VipRightContract.VipRightPresenter {

    @Override
    public void loadData(String id) {
        rxManager.add(
                model.request(id)
                        .subscribe(
                                RequestSuccessAction.of(this),
                                StackTraceAction.getInstance()
                        )
        );
    }

    void handleSuccess(BaseResponseModel data){
        view.showSuccess();
    }

    static void logError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void loadPrice() {
        view.showLoading();

        rxManager.add(
                model.requsetPrice()
        .subscribe(
                NotVipPriceAction.of(this),
                RequestErrorAction.of(this)
        ));
    }

    void handlePrice(NotVipModule data) {
        view.hideLoading();
        view.showPrice(data);
    }

    final void handleError(Throwable t) {
        view.hideLoading();
        view.showMessage("网络请求错误");
        t.printStackTrace();
    }
}
