/*
 * Declares the three parts of the password login screen. The model returns the login ticket and
 * the user info as Observables, the view either shows a message or finishes the login, and the
 * abstract presenter is typed over both of them.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

/**
 * Contract for the phone and password login screen.
 */
public interface LoginByPWDContract {
    interface IModelCreate extends BaseModelCreate {
        /**
         * 登录
         */
        Observable<TicketBean> login(String phoneNumber, String pwd);

        /**
         * 获取用户信息
         */
        Observable<UserInfo> getUserInfoFromHttp();
    }

    interface LoginByPWDView extends BaseMarker {
        void showMessage(String msg);

        void loginComplete();
    }

    /**
     * BasePresenter is generic over this contract's model and view, so a subclass works with
     * IModelCreate and LoginByPWDView and needs no casts.
     */
    abstract class LoginPresenter extends BasePresenter<IModelCreate, LoginByPWDView> {
        public abstract void login(String phoneNumber, String pwd);

        public abstract void loadUserInfo();
    }
}
