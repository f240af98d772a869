package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.Observable;

public interface RedBagApi {


    /**
     * The id goes in as a query parameter, while the path keeps the literal {id} text.
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    //获取随机域名
    @f(a = "common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    //获取用户信息
    @f(a = "user/info")
    Observable<UserInfo> getUserInfo();

    @f(a = "homePlay/getHomePage")
    Observable<HomeRedInfo> getHomePage();

    /**
     * The redType value fills the {redType} segment of the path, so it selects which kind of red
     * bag is fetched.
     */
    @f(a = "dayRedBagAll/getUserRedBag/{redType}")
    Observable<FetchRedBag> getLastRedBag(@s(a = "redType") String redType);
}
