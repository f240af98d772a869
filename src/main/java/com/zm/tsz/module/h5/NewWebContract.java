/*
 * Declares the MVP contract for the web screen. The model joins the framework's model marker with
 * the WebApi calls, the view receives share start and result callbacks, and the presenter declares
 * requestShare, requestRandomHost and addShareRed.
 */
package com.zm.tsz.module.h5;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface NewWebContract {
    interface Model extends BaseModelCreate,WebApi {

    }
    interface NewWebView extends BaseMarker {
        void onShareResult(String results);
        void onShareStarted();
    }

    abstract class ContractPresenter extends BasePresenter<Model,NewWebView>{
        public abstract void requestShare(String url);
        public abstract void requestRandomHost();
        public abstract void addShareRed();
    }
}
