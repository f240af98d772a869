/*
 * Presenter for the home tab: each request subscribes to a model observable with a success and an
 * error action and registers the subscription with rxManager. The actions call back into the
 * package-private methods here, which forward results to the attached HomeView.
 */
package com.zm.tsz.module.tab_home.main;

import android.text.TextUtils;

import com.zm.tsz.module.tab_home.main.module.HomeModule;
import com.zm.tsz.module.tab_home.main.module.UserRedBagInfo;

public class HomePresenterImpl extends HomeContract.BaseHomePresenter {
    @Override
    public void loadRedBagInfo() {
        // Success and failure both end in a HomeView call that hides the loading the fragment
        // showed for this request.
        rxManager.add(model.getUserRedBag().subscribe(RedBagInfoAction.create(this), RedBagErrorAction.create(this)));
    }

    void showRedBagInfo(UserRedBagInfo redBag) {
        if (view != null)
            view.showRedBagInfo(redBag);
    }

    /**
     * Uses the error's message when it has one, otherwise a fixed text.
     */
    final void onRedBagError(Throwable error) {
        if (view != null) {
            view.showSnackbar(error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : "加载红包信息出现异常了");
        }
    }


    @Override
    public void loadHomeData() {
        // Shows loading before subscribing, because the error path must also hide it through
        // hideLoading.
        view.showLoading();
        rxManager.add(model.getHomeData().subscribe(HomeDataAction.create(this), HomeErrorAction.create(this)));
    }

    void showHomeData(HomeModule homeModule) {
        if (view != null) {
            view.hideLoading();
            view.showHomeData(homeModule);
        }
    }

    final void onHomeError(Throwable error) {
        view.hideLoading();
    }

    @Override
    public void requestRandomHost() {
        rxManager.add(model.requestRandomHost().subscribe(HostLoadAction.create(this), HostErrorAction.create(this)));
    }

    void onRandomHost(String host) {
        view.showNotice(host);
    }

    void onRandomHostError(Throwable error) {
        // A null notice tells the view there is nothing to share.
        view.showNotice(null);
    }
}
