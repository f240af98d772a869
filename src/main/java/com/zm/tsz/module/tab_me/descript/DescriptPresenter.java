/*
 * Sends the id request through the model, registering the subscription with rxManager; success
 * reports "suc" to the view and errors only print a stack trace.
 */
package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseResponseModel;

public class DescriptPresenter extends DescriptContract.Presenter {

    @Override
    public void sendRequest(String id) {
        rxManager.add(model.request(id).subscribe(SuccessAction.create(this), ErrorAction.getInstance()));
    }

    void onSuccess(BaseResponseModel responseModel) {
        view.showResult("suc");
    }

    static void onError(Throwable e) {
        e.printStackTrace();
    }
}
