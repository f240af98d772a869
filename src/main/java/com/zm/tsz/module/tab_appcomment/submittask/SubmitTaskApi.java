package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SubmitTaskApi {
    /**
     * "id" is sent as a query parameter, so the {id} placeholder in the path is not filled by this
     * argument.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Query("id") String id);

    /**
     * Posts the model as a JSON body.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("tsAdvertAppTask/createAndCompleteAppDown/task")
    Observable<BaseResponseModel> sumitTask(@retrofit2.http.Body SubmitTaskModule sbubmit);
}
