package com.zm.tsz.module.accounts.api;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.OnChangePasswordModel;

import retrofit2.b.a;
import retrofit2.b.k;
import retrofit2.b.o;

import rx.Observable;

public interface ChangePasswordApi {
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "user/password")
    Observable<BaseResponseModel> changePassword(@a OnChangePasswordModel onChangePasswordModel);

    Observable deleteUser();

    Observable getUserInfo();

    Observable logout();
}
