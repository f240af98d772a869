package com.zm.tsz.module.tab_apprentice.family;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import java.util.ArrayList;

import rx.Observable;

public class FoxFamilyModule implements FoxFamilyContract.Model{
    @Override
    public Observable<ArrayList<FoxFamilyInfo>> lowerUser() {
        // Tries the request up to three more times after an error, then the failure callback fires.
        return new ApiFactory<>(FoxFamilyApi.class, new ApiConfig()).create().lowerUser()
                .retry(3)
                .compose(RxSchedulers.applySchedulers());
    }
}
