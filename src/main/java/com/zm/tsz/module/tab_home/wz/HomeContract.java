/*
 * Groups the home screen's MVP contract: the Model combines model creation with the RedBagApi
 * calls, the Presenter declares loaders bound to that Model and a HomeView, and the view receives
 * their results.
 */
package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

public interface HomeContract {

    public interface Model extends BaseModelCreate, RedBagApi {
    }

    /**
     * Subclasses implement each loader; results reach the view typed as HomeView.
     */
    public abstract class Presenter extends BasePresenter<Model, HomeView> {
        public abstract void fetchLastRedBag(String redType);

        public abstract void loadHomePage();

        public abstract void loadRandomHost();

        public abstract void loadUserInfo();

        public abstract void requestPage(String status);
    }

    public interface HomeView extends BaseMarker {
        void showError(String host);

        void showHomeInfo(HomeRedInfo info);

        void showMessage(String message);

        void showRedBag(FetchRedBag lastBag);
    }
}
