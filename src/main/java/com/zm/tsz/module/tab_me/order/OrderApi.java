package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface OrderApi {
  @o(a = "taoOrder/lisForPage")
  @k(a = {"Accept: application/json", "Content-type: application/json"})
  Observable<ArrayList<OrderInfo>> lisForPage(@retrofit2.b.a OrderRequestModel request);

  @f(a = "url/{id}")
  Observable<BaseResponseModel> request(@t(a = "id") String id);
}
