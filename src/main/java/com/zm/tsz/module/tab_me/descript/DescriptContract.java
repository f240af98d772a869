/*
 * Groups the MVP pieces of the descript screen: the View receives results, the Presenter sends
 * requests, and the Model inherits DescriptApi's request endpoint.
 */
package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface DescriptContract {

    interface View extends BaseMarker {
        void showResult(String json);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendRequest(String id);
    }

    interface Model extends BaseModelCreate, DescriptApi {
    }

}
