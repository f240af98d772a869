/*
 * Groups the person-center view callbacks, the model type and the abstract presenter, so that the
 * activity, fragment, module and presenter all share one set of types. The presenter base ties
 * Model and PersonCenterView together through BasePresenter. Its four loaders report their results
 * back only through the view callbacks.
 */
package com.zm.tsz.module.tab_me.main;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

public interface PersonCenterContract {

    interface PersonCenterView extends BaseMarker {
        void hideLoading();

        void showToast(String msg);

        void showError(String msg);

        void showApprentice(ApprenticeModule module);
    }


    /**
     * Model declares no methods of its own and only combines the two interfaces it extends.
     */
    interface Model extends BaseModelCreate,UrlApi {

    }

    abstract class PersonCenterPresenterBase extends BasePresenter<Model, PersonCenterView> {
        abstract public void loadUserInfo(String proKey);

        abstract public void fetchRandomHost();

        abstract public void fetchHostForWeb();

        abstract public void loadApprenticeData();

    }

}
