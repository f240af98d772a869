/*
 * Holds the upload token and the domain that onComplete uses to build public URLs. getToken
 * fetches a new one through QiniuTokenApi.
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import com.zm.tsz.base.ApiConfig;

import java.io.Serializable;

import rx.Observable;

public class TokenModel implements Serializable {

    public String token;
    /**
     * When empty, onComplete falls back to BASE_URL.
     */
    public String domin;

    public Observable<TokenModel> getToken(){

        return new com.normero.mvp.lib.api.ApiFactory<>(QiniuTokenApi.class, new ApiConfig()).create()
                .fetchToken()
                .compose(com.normero.mvp.lib.base.rx.RxSchedulers.applySchedulers());
    }

}
