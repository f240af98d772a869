/*
 * Turns the view's requests into API subscriptions and routes the results back to the view. Each
 * subscription is added to rxManager and delivered through small Action1 classes to the on*
 * methods, which do nothing when no view is attached. A failed last-packet lookup leaves the
 * screen unchanged.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.text.TextUtils;

import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;

public class DailyRedPacketPresenter extends DailyRedPacketContract.RedBagPresenter {

    @Override
    public void requestRedBag() {
        rxManager.add(model.fetchBagRed()
                .subscribe(FetchSuccessAction.create(this), FetchErrorAction.create(this)));
    }

    void onRedBagLoaded(DailyRedPacketModel model) {
        if (this.view != null) {
            view.showRedBag(model);
        }
    }

    /**
     * Prefers the throwable's message; a null error or an empty message gives the default text.
     */
    final void onRedBagError(Throwable error) {
        if (this.view != null) {
            String errorText = "抢红包出现异常了";
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                errorText = error.getMessage();
            }
            view.showError(errorText);
        }
    }

    @Override
    public void requestLastRedBag() {
        rxManager.add(model.getLastRedBag().subscribe(LastRedBagSuccessAction.create(this), LastRedBagErrorAction.create(this)));
    }

    void onLastRedBagLoaded(DailyRedPacketLasterModel model) {
        if (this.view != null) {
            view.showLastRedBag(model);
        }
    }

    void onLastRedBagError(Throwable throwable) {
    }
}
