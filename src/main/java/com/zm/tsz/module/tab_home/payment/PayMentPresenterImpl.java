/*
 * Runs the wallet screen's network work. Each public load or submit action subscribes to one model
 * Observable and registers the subscription with rxManager. Except for request, each shows the
 * loading indicator first, and its success and error handlers hide it again before passing on the
 * result or an error toast. withDraw uses isWithdrawing to allow one withdrawal at a time.
 * selectItem only passes the index on to the view.
 */
package com.zm.tsz.module.tab_home.payment;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;

import java.util.ArrayList;
import java.util.HashMap;

public class PayMentPresenterImpl extends PayMentActContract.Presenter {

    /**
     * No loading indicator is shown here, and errors are only printed.
     */
    @Override
    public void request(String phone) {
        rxManager.add(
                model.request(phone)
                        .subscribe(
                                response -> this.onRequestSuccess(response),
                        error -> printError(error)

                )

        );
    }

    void onRequestSuccess(BaseResponseModel baseResponseModel){
        view.onResponse();
    }

    static void printError(Throwable error){
        error.printStackTrace();
    }


    @Override
    public void loadData() {
        view.showLoading();
        rxManager.add(
                model.requestData()
                        .subscribe(
                                response -> this.onDataLoaded(response),
                        error -> this.onLoadError(error)
                )

        );
    }

    /**
     * The indicator is hidden before the balance is handed over to the view.
     */
    private void onDataLoaded(PayMentActModule data){
        view.hideLoading();
        view.showBalance(data);
    }

    final void onLoadError(Throwable error){
        view.hideLoading();
        view.showToast("网络请求错误");
        error.printStackTrace();
    }

    /**
     * Set before the request and reset by both the success and the error handler. While it is
     * true, further withDraw calls return without sending anything.
     */
    boolean isWithdrawing = false;

    @Override
    public void withDraw(WithDrawModel withDrawModel) {
        if(isWithdrawing) return ;
        isWithdrawing = true;
        view.showLoading();
        rxManager.add(
                model.withDraw(withDrawModel)
                        .subscribe(
                                PaymentResponseAction.create(this),
                                PaymentErrorAction.create(this)
                        )
        );
    }

    void onWithDrawSuccess(BaseResponseModel model){
        isWithdrawing = false;
        view.hideLoading();
        view.onWithDrawSuccess();
    }

    /**
     * Unlike the other error handlers, this one does not print the error.
     */
    final void onWithDrawError(Throwable error){
        isWithdrawing = false;
        view.hideLoading();
        view.showToast("网络请求错误");
    }

    //获取价格
    @Override
    public void loadPrice() {
        view.showLoading();
        rxManager.add(
                model.requsetPrice()
                        .subscribe(
                                PaymentVipAction.create(this),
                                PaymentFailureAction.create(this)
                        )
        );
    }

    void onPriceLoaded(NotVipModule module){
        view.hideLoading();
        view.showNotVip(module);
    }

    final void onPriceError(Throwable error){
        view.hideLoading();
        view.showToast("网络请求错误");
        error.printStackTrace();
    }

    //获取类型
    @Override
    public void loadChangeTypes() {
        view.showLoading();
        HashMap<String,String> params = new HashMap<>();
        // Limits the returned options to the WITHDRAW_MONEY type.
        params.put("type","WITHDRAW_MONEY");
        rxManager.add(
                model.getChangeType(params)
                        .subscribe(
                                PaymentListAction.create(this),
                                error -> onChangeTypesError(error)
                        )
        );
    }

    /**
     * The list arrives as a raw ArrayList, so its elements must be ChangeModel for the grid and
     * the selection logic to work.
     */
    void onChangeTypesLoaded(ArrayList list){
        view.hideLoading();
        view.showChangeList(list);
    }

    private void onChangeTypesError(Throwable error){
        view.hideLoading();
        view.showToast("网络请求错误");
        error.printStackTrace();
    }

    @Override
    public void selectItem(int index){
        // A selection that arrives after the view is detached is dropped.
        if(view!=null){
            view.selectItem(index);
        }
    }
}
