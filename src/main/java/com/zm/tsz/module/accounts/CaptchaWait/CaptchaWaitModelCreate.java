package com.zm.tsz.module.accounts.CaptchaWait;

import com.normero.mvp.lib.api.ApiCreator;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxHelper;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public class CaptchaWaitModelCreate implements CaptchaWaitContract.IModelCreate {

    @Override
    public Observable<BaseResponseModel> getVerificationCode(String userName, String type) {
        // A new API instance is created for each call, and RxHelper.transformer() is applied to
        // every response.
        SmsLoginApi loginApi =  new ApiCreator<>(SmsLoginApi.class, new ApiConfig()).create();
        return loginApi.getMessage(userName,type).compose(RxHelper.transformer());
    }

    @Override
    public Observable<TicketBean> loginByCode(String userName, String code) {

        return new LoginByCodeModel().loginByCode(userName, code);
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {

        SmsLoginApi loginApi = new ApiCreator<>(SmsLoginApi.class, new ApiConfig()).create();
        return loginApi.getUserInfo().compose(RxHelper.transformer());
    }
}
