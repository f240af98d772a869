/*
 * Retrofit endpoint that fetches a fresh Qiniu upload token as an Observable.
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import retrofit2.http.GET;
import rx.Observable;

/**
 * GET /qn/token 	获取七牛token
 */
public interface QiniuTokenApi {

    @GET("qn/token")
    Observable<TokenModel> fetchToken();

}
