package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

import java.util.ArrayList;

/**
 * MVP contract binding the detail screen's view, model and presenter.
 */
public interface DetailInfoContract {

    interface View2 extends BaseMarker {
        void showMessage(String msg);
        void showLoginState(boolean isLogin);
    }
    interface Model extends BaseModelCreate, DetailApi{

    }
    /**
     * Presenter typed on Model and View2, so attach must receive both.
     */
    abstract class Presenter extends BasePresenter<Model,View2>{
        public abstract void requestData(String name);
        public abstract void uploadOrders(ArrayList<String> ordersList);
        public abstract void bindUser(String promotionLij);
    }
}
