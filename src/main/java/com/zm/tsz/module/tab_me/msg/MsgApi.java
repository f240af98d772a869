/*
 * Retrofit interface for one POST call that sends a MsgRequestModel as a JSON body and emits the
 * returned list of MsgModel items.
 */
package com.zm.tsz.module.tab_me.msg;

import com.zm.tsz.module.tab_me.msg.model.MsgModel;
import com.zm.tsz.module.tab_me.msg.model.MsgRequestModel;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgApi {

    //消息列表
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("system/announcement/list")
    Observable<ArrayList<MsgModel>> fetchAnnouncements(@Body MsgRequestModel request);
}
