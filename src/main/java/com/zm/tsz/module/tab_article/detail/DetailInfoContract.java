/*
 * MVP contract for the detail screen. It groups the view callbacks, a model that gets its network
 * calls from DetailApi, and the presenter operations for requesting a URL, uploading order ids and
 * binding a user by open id.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

import java.util.ArrayList;

public interface DetailInfoContract {

    interface DetailInfoView extends BaseMarker {
        void showMessage(String msg);
        void showLoginState(boolean isLogin);
    }
    /**
     * Declares nothing itself; DetailInfoModule supplies the DetailApi calls through this type.
     */
    interface Model extends BaseModelCreate, DetailApi{

    }
    /**
     * Presenter typed on Model and DetailInfoView, so attach must receive both.
     */
    abstract class Presenter extends BasePresenter<Model,DetailInfoView>{
        public abstract void requestData(String url);
        public abstract void uploadOrders(ArrayList<String> ordersList);
        public abstract void bindUser(String openId);
    }
}
