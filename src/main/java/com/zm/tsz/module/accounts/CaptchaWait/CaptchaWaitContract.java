/*
 * Defines the three roles of the code-login step. A model returns Rx observables for sending a
 * code, logging in with it and loading the user profile. A view is driven by the presenter through
 * messages, loading state and navigation. An abstract presenter binds the model and the view
 * together.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public interface CaptchaWaitContract {
    interface IModelCreate extends BaseModelCreate {

        Observable<BaseResponseModel> getVerificationCode(String userName, String type);

        Observable<TicketBean> loginByCode(String userName, String code);

        Observable<UserInfo> getUserInfoFromHttp();
    }

    interface CaptchaWaitView extends BaseMarker {

        void navigateAfterLogin(boolean firstLogin);

        void showMessage(String message);

        void showLoading();

        void hideLoading();
    }

    /**
     * The presenter is typed on both interfaces, so the implementation reaches them through the
     * model and view fields of its base class.
     */
    abstract class CaptchaWaitPresenter extends BasePresenter<IModelCreate, CaptchaWaitView> {

        //获取验证码
        public abstract void requestVerificationCode(String userName, String type);

        //验证码登录
        public abstract void loginByCode(String userName, String code);

        //获取用户信息
        public abstract void fetchUserInfo();
    }
}
