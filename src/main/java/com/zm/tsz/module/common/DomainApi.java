/*
 * Declares two GET endpoints as Rx observables: one returns a random domain string, the other a QR
 * result for a url query.
 */
package com.zm.tsz.module.common;

import com.zm.tsz.module.accounts.utils.QrModule;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DomainApi {

    @GET("common/nologin/randomDomain")
    Observable<String> getRandomDomain();

    /**
     * 通过url获取二维码
     */
    @GET("tscommon/getDimensionUrl")
    Observable<QrModule> getDimensionUrl(@Query("url") String url);
}
