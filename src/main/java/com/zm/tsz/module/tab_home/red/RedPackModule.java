/*
 * Implements the red-pack Model by creating a new RedApi client through ApiFactory and ApiConfig
 * on each call. Each returned Observable gets RxSchedulers.applySchedulers before it is handed to
 * the presenter.
 */
package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.red.model.FetchModel;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import java.util.HashMap;

import rx.Observable;

public class RedPackModule implements RedPackContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String typeId) {
        // typeId is forwarded unchanged to the API's request call.
        return new ApiFactory<>(RedApi.class, new ApiConfig()).create().request(typeId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FetchModel> fetch() {
        return new ApiFactory<>(RedApi.class, new ApiConfig()).create().fetch().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FetchRedBag> fetchBagRed(HashMap<String, String> map) {
        // The map is sent as given; the presenter fills it with redType and, when present, cardId.
        return new ApiFactory<>(RedApi.class, new ApiConfig()).create().fetchBagRed(map).compose(RxSchedulers.applySchedulers());

    }

    @Override
    public Observable<CardListBean> getCardHome() {
        return new ApiFactory<>(RedApi.class, new ApiConfig()).create().getCardHome().compose(RxSchedulers.applySchedulers());

    }
}
