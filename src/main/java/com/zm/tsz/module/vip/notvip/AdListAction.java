/*
 * Forwards each value an rx Observable emits to NotVipPresenterImpl.onAdsLoaded, cast to
 * ArrayList<AdModule>; the presenter is fixed when of() builds the action.
 */
package com.zm.tsz.module.vip.notvip;

import java.util.ArrayList;

import rx.functions.Action1;

final class AdListAction implements Action1 {

    private final NotVipPresenterImpl presenter;

    private AdListAction(NotVipPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(NotVipPresenterImpl presenter) {
        return new AdListAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onAdsLoaded((ArrayList<AdModule>) o);
    }
}
