/*
 * A Retrofit endpoint that fetches the family list in one GET, with no paging parameters.
 */
package com.zm.tsz.module.tab_apprentice.family;

import java.util.ArrayList;

import retrofit2.http.GET;

import rx.Observable;

public interface FoxFamilyApi {
    @GET("user/lowerUser")
    Observable<ArrayList<FoxFamilyInfo>> lowerUser();
}
