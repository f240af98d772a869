/*
 * Presenter for the detail screen. Each action sends a request through the model, adds the
 * subscription to rxManager and routes the outcome to a small Action1 class that calls a handler
 * here. Binding updates the view's login state. An order upload clears the saved ids on success or
 * saves the sent ids back on failure.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailInfoPresenter extends DetailInfoContract.Presenter {

    @Override
    public void requestData(String url) {
        // The error side is the shared ErrorLogAction, which only prints the stack trace.
        rxManager.add(model.request(url)
                .subscribe(SuccessLogAction.of(this), ErrorLogAction.instance()));
    }

    void logSuccess(BaseResponseModel baseResponseModel) {
        view.showMessage("suc");
    }

    static void logError(Throwable error) {
        error.printStackTrace();
    }


    @Override
    public void bindUser(String openId) {
        HashMap params = new HashMap();
        params.put("third_party", "TB");
        params.put("open_id", openId);
        rxManager.add(model.buildDirectUser(params)
                .subscribe(BindSuccessAction.of(this), BindErrorAction.of(this)));
    }

    void onBindSuccess(BaseResponseModel model) {
        if (view != null) {
            view.showLoginState(true);
        }
    }

    void onBindError(Throwable error) {
        if (view != null) {
            view.showLoginState(false);
        }
    }


    /**
     * 上传订单
     */
    @Override
    public void uploadOrders(final ArrayList<String> orderIds) {
        HashMap params = new HashMap();
        // The error action keeps a reference to this same list so the ids can be written back on
        // failure.
        params.put("order_id_list", orderIds);
        rxManager.add(model.addOrderAndUserRel(params)
                .subscribe(AddOrdersSuccessAction.of(this), AddOrdersErrorAction.of(this, orderIds)));
    }

    void onAddOrdersSuccess(BaseResponseModel model) {
        if (view != null) {
            // Saving an empty list clears the stored ids, and this happens only while a view is
            // attached.
            ShareUtils.saveOrderIds(context, new ArrayList<String>());
        }
    }

    final void onAddOrdersError(ArrayList<String> orderIds, Throwable error) {
        if (view != null) {
            ShareUtils.saveOrderIds(context, orderIds);
        }
    }

}
