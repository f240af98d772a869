package com.zm.tsz.module.vip.vipright;

import com.zm.tsz.module.vip.notvip.NotVipModule;

import rx.functions.Action1;

/**
 * Price success callback for VipRightPresenterImpl; the class is named after the NotVipModule it
 * passes on.
 */
final class NotVipPriceAction implements Action1 {

    private final VipRightPresenterImpl presenter;

    private NotVipPriceAction(VipRightPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(VipRightPresenterImpl presenter) {
        return new NotVipPriceAction(presenter);
    }


    @Override
    public void call(Object o) {
        // Unchecked cast matching the type requsetPrice emits.
        presenter.handlePrice((NotVipModule) o);
    }
}
