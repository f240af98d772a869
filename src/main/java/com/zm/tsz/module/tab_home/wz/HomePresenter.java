/*
 * Drives the home screen: each public loader subscribes to one Model Observable, adds the
 * Subscription to rxManager, and routes results through small Action1 adapters into the handlers
 * here. Success handlers forward data to the view; failure handlers print the stack trace, pass
 * null to the view, or both, so view methods can receive null. User info is not shown but posted
 * as a UserEvent.
 */
package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.zm.tsz.event.UserEvent;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void requestPage(String user_id) {
        // Adding the Subscription to rxManager keeps it with the presenter's other subscriptions;
        // on success the view only gets the fixed message suc.
        this.rxManager.add(this.model.request(user_id).subscribe(RequestSuccessAction.create(this), LogErrorAction.instance()));
    }

    void onRequestSuccess(BaseResponseModel baseResponseModel) {
        this.view.showMessage("suc");
    }

    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void loadHomePage() {
        this.rxManager.add(this.model.getHomePage().subscribe(HomeInfoAction.create(this), HomeErrorAction.create(this)));
    }

    /**
     * Both branches pass the value through, so a null result also reaches the view as null.
     */
    void onHomeInfo(HomeRedInfo homeRedInfo) {
        if (homeRedInfo != null) {
            this.view.showHomeInfo(homeRedInfo);
        } else {
            this.view.showHomeInfo(null);
        }
    }

    final void onHomeError(Throwable throwable) {
        throwable.printStackTrace();
        this.view.showHomeInfo(null);
    }

    @Override
    public void loadRandomHost() {
        this.rxManager.add(this.model.requestRandomHost().subscribe(RandomHostAction.create(this), RandomHostErrorAction.create(this)));
    }

    void onRandomHost(String host) {
        this.view.showError(host);
    }

    // On failure the view is handed a null host.
    final void onRandomHostError(Throwable throwable) {
        this.view.showError(null);
    }

    @Override
    public void loadUserInfo() {
        // Both actions are shared singletons because the handlers they call are static and need no
        // presenter.
        this.rxManager.add(this.model.getUserInfo().subscribe(UserInfoAction.instance(), UserErrorAction.instance()));
    }

    static void postUserEvent(UserInfo userInfo) {
        // A null UserInfo posts nothing, so subscribers see no event.
        if (userInfo != null) {
            EventBusHelper.getInstance().postEvent(new UserEvent(userInfo));
        }
    }

    static void printUserInfoError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void fetchLastRedBag(String redType) {
        this.rxManager.add(this.model.getLastRedBag(redType).subscribe(RedBagAction.create(this), RequestErrorAction.create(this)));
    }

    void onLastRedBag(FetchRedBag fetchRedBag) {
        this.view.showRedBag(fetchRedBag);
    }

    void onLastRedBagError(Throwable throwable) {
        this.view.showRedBag(null);
        throwable.printStackTrace();
    }
}
