/*
 * MVP contract for the message screen: an empty model type, a presenter base that must implement
 * openLink, and a view that opens a link with a title.
 */
package com.zm.tsz.module.tab_me.msg;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface MyMsgContract {
    interface Model extends BaseModelCreate {
    }

    abstract class MyMsgPresenter extends BasePresenter<Model, MyMsgView> {
        public abstract void openLink(String title, String url);
    }

    interface MyMsgView extends BaseMarker {
        void openLink(String title, String url);
    }
}
