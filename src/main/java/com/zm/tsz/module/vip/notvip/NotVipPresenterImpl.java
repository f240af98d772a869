/*
 * Drives the become-VIP screen. loadPrice shows the loading state and starts the price request and
 * the ad request side by side, and rxManager keeps both subscriptions. A price success hides
 * loading and shows the price, while price failures go through NotVipErrorAction.
 */
package com.zm.tsz.module.vip.notvip;

import java.util.ArrayList;

/**
 * Loads the VIP price for the become-VIP screen, and the ads shown there.
 */
public class NotVipPresenterImpl extends NotVipContract.NotVipPresenter {

    @Override
    public void loadPrice() {
        view.showLoading();
        rxManager.add(model.requsetPrice().subscribe(price -> {
            view.hideLoading();
            view.showPrice(price);
        }, NotVipErrorAction.of(this)));
        // Ad failures only reach PrintErrorAction, so they never touch the loading state or the
        // price.
        rxManager.add(model.requsetAd().subscribe(AdListAction.of(this), PrintErrorAction.getInstance()));
    }

    void onAdsLoaded(ArrayList<AdModule> ads) {
        // A null ad list and an empty one both lead to the empty state.
        if (ads == null || ads.isEmpty()) {
            view.onEmpty();
        } else {
            view.showAds(ads);
        }
    }

    void onPriceError(Throwable throwable) {
        view.hideLoading();
        view.showMessage("网络请求错误");
    }

    static void ignoreError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
