/*
 * Declares the home tab's MVP contract: the model joins the base model type with HomeApi requests,
 * the view takes red-bag info, home data, notices, snackbars and loading toggles, and the
 * presenter binds both with three load methods.
 */
package com.zm.tsz.module.tab_home.main;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.main.module.HomeModule;
import com.zm.tsz.module.tab_home.main.module.UserRedBagInfo;

public interface HomeContract {

    /**
     * Declares nothing itself; the requests the presenter calls come from HomeApi.
     */
    interface Model extends BaseModelCreate,HomeApi{

    }

    interface HomeView extends BaseMarker {

        void showRedBagInfo(UserRedBagInfo redBagInfo);

        void showSnackbar(String content);

        void showHomeData(HomeModule module);

        void showLoading();

        void hideLoading();

        void showNotice(String notice);

    }

    /**
     * Presenter contract for the home tab. Each load method reports back through HomeView, and
     * requestRandomHost ends in showNotice.
     */
    abstract class BaseHomePresenter extends BasePresenter<Model, HomeView> {
        public abstract void loadRedBagInfo();

        public abstract void loadHomeData();

        public abstract void requestRandomHost();
    }
}
