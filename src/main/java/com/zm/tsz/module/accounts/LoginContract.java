/*
 * Declares the account-login contract: a model and a view type with no methods of their own, and
 * an abstract presenter offering password login, profile loading, a captcha request and opening
 * registration.
 */
package com.zm.tsz.module.accounts;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface LoginContract {
    interface IAccountsActionCreate extends BaseModelCreate {
    }

    interface LoginView extends BaseMarker {
    }

    abstract class LoginPresenter extends BasePresenter<IAccountsActionCreate, LoginView> {
        public abstract void login(String userName, String userPWD, String service_id);
        public abstract void fetchUserInfo();
        public abstract void requestCaptcha();

        //注册用户
        public abstract void openRegister();
    }
}
