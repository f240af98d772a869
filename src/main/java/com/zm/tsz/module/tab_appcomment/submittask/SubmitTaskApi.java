/*
 * Retrofit endpoints for this screen: request fetches by id with a GET, and sumitTask POSTs the
 * task proof.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SubmitTaskApi {
    /**
     * The argument fills the {id} placeholder in the path.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * The parameter object is sent as the request body, and both headers declare JSON.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("tsAdvertAppTask/createAndCompleteAppDown/task")
    Observable<BaseResponseModel> sumitTask(@retrofit2.http.Body SubmitTaskModule sbubmit);
}
