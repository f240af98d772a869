/*
 * Groups the three roles of the family screen. The model combines BaseModelCreate with the
 * Retrofit API. The view receives a list or a message. The presenter, typed on both, exposes
 * loadFamilyList.
 */
package com.zm.tsz.module.tab_apprentice.family;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

import java.util.ArrayList;

public interface FoxFamilyContract {
    interface Model extends BaseModelCreate, FoxFamilyApi{}
    interface FoxFamilyView extends BaseMarker{
        void showMessage(String msg);
        void showFamilyList(ArrayList<FoxFamilyInfo> list);
    }

    abstract class FoxFamilyPresenter extends BasePresenter<Model, FoxFamilyView>{
        public abstract void loadFamilyList();
    }
}
