/*
 * Retrofit endpoint that fetches one task record by putting the given id into the request path.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TaskViewApi {
    @GET("tsAdvertTaskRecord/{id}")
    Observable<TaskViewModule> request(@Path("id") String id);

}
