/*
 * Ties the set-password screen's model, view and presenter together. The presenter base binds
 * IModelCreate as its model and SettingPWDView as its view, so presenter code reaches network
 * calls through model and screen feedback through view.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public interface SettingPWDContract {
    /**
     * Each method returns an Observable for one account request: register, change password, login,
     * or fetch user info.
     */
    interface IModelCreate extends BaseModelCreate {
        /**
         * 注册
         */
        Observable<BaseResponseModel> register(String mobilePhoneNumber, String newPassword, String verifyCode);

        /**
         * 修改密码
         */
        Observable<BaseResponseModel> changePWD(String mobilePhoneNumber, String newPassword);

        /**
         * 登录
         */
        Observable<TicketBean> login(String mobilePhoneNumber, String newPassword);

        /**
         * 获取用户信息
         */
        Observable<UserInfo> getUserInfoFromHttp();

    }

    /**
     * Callbacks the presenter uses to report a message or to leave for the main screen.
     */
    interface SettingPWDView extends BaseMarker {
        void showMessage(String msg);

        void goToMain();
    }

    abstract class SettingPWDBasePresenter extends BasePresenter<IModelCreate, SettingPWDView> {
        public abstract void changePassword(String phoneNumber, String pwd);

        public abstract void register(String phoneNumber, String pwd, String verifyCode);


        public abstract void login(String phoneNumber, String pwd);

        public abstract void fetchUserInfo();
    }
}
