/*
 * Requests the summary through the model and hands the result to the view's showSummary. Failures
 * go to onError, which does nothing, so the view keeps the values it had.
 */
package com.zm.tsz.module.tab_appcomment.main;

import rx.functions.Action1;

public class AppRatePresenter extends AppRateContract.Presenter {

    @Override
    public void fetchRateData() {
        // The subscription is added to rxManager instead of being dropped.
        rxManager.add(model.getTaskCount()
                .subscribe(new Action1<AppModule>() {
                    @Override
                    public void call(AppModule appModule) {
                        bindModule(appModule);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }
                }));
    }

    private void bindModule(AppModule appModule) {
       view.showSummary(appModule);
    }

    static void onError(Throwable throwable) {
        // 忽略请求错误
    }
}
