package com.zm.tsz.module.tab_apprentice.family;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import java.util.ArrayList;

import rx.Observable;

public class FoxFamilyModule implements FoxFamilyContract.Model{
    @Override
    public Observable<ArrayList<FoxFamilyInfo>> lowerUser() {
        // retry() with no limit resubscribes on every error, so the failure callback may never
        // fire while errors continue.
        return new ApiFactory<>(FoxFamilyApi.class, new ApiConfig()).create().lowerUser()
                .retry()
                .compose(RxSchedulers.applySchedulers());
    }
}
