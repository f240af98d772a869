package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface SubmitTaskApi {
    /**
     * "id" is sent as a query parameter, so the {id} placeholder in the path is not filled by this
     * argument.
     */
    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    /**
     * Posts the model as a JSON body.
     */
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "tsAdvertAppTask/createAndCompleteAppDown/task")
    Observable<BaseResponseModel> sumitTask(@retrofit2.b.a SubmitTaskModule sbubmit);
}
