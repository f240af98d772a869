/*
 * Serves as the JSON request body for a password change and also as a helper that sends it.
 * onChangePassword fills name, password and code, builds ChangePasswordApi through ApiFactory with
 * ApiConfig, and applies RxSchedulers.applySchedulers to the Observable.
 */
package com.zm.tsz.module.accounts.model;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.accounts.api.ChangePasswordApi;

import java.io.Serializable;

import rx.Observable;

public class OnChangePasswordModel implements Serializable {
    public String code;
    public String name;
    public String password;

    public static Observable<BaseResponseModel> onChangePassword(String name, String password, String code) {
        OnChangePasswordModel onChangePasswordModel = new OnChangePasswordModel();
        onChangePasswordModel.name = name;
        onChangePasswordModel.password = password;
        onChangePasswordModel.code = code;
        // A new ApiFactory is created on each call.
        return new com.normero.mvp.lib.api.ApiFactory<>(ChangePasswordApi.class, new ApiConfig()).create().changePassword(onChangePasswordModel).compose(RxSchedulers.applySchedulers());
    }
}
