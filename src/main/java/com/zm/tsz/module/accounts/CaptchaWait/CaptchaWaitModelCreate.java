/*
 * Supplies the three network calls of the code-login step as observables. Each call builds its API
 * client from a new ApiConfig and applies the common scheduler transform. Code login is delegated
 * to LoginByCodeModel.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public class CaptchaWaitModelCreate implements CaptchaWaitContract.IModelCreate {

    @Override
    public Observable<BaseResponseModel> getVerificationCode(String userName, String type) {
        // A new API instance is created for each call, and RxSchedulers.applySchedulers() is applied to
        // every response.
        SmsLoginApi loginApi =  new ApiFactory<>(SmsLoginApi.class, new ApiConfig()).create();
        return loginApi.getMessage(userName,type).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TicketBean> loginByCode(String userName, String code) {

        // Login goes through a fresh LoginByCodeModel, which builds the request body itself and
        // marks it as a forced login.
        return new LoginByCodeModel().loginByCode(userName, code);
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {

        SmsLoginApi loginApi = new ApiFactory<>(SmsLoginApi.class, new ApiConfig()).create();
        return loginApi.getUserInfo().compose(RxSchedulers.applySchedulers());
    }
}
