/*
 * Declares the apprentice screen's contract. The Model combines BaseModelCreate with
 * ApprenticeApi. The view has showEmpty, showLowerInfo, showModule and showMessage callbacks, and
 * the presenter declares loadData, refresh, loadMore and loadLowerList, which takes a prentice_id.
 */
package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_apprentice.module.LowerInfo;

public interface ApprenticeContract {

    interface Model extends BaseModelCreate, ApprenticeApi {
    }

    interface ApprenticeView extends BaseMarker {
        void showEmpty();

        void showLowerInfo(LowerInfo apprentice);

        void showModule(ApprenticeModule module);

        void showMessage(String message);
    }

    abstract class ApprenticePresenter extends BasePresenter<Model, ApprenticeView> {
        public abstract void loadData();

        public abstract void refresh();

        public abstract void loadMore();

        public abstract void loadLowerList(String prentice_id);
    }

}
