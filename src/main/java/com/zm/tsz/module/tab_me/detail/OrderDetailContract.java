/*
 * Ties the order-detail MVP pieces together. The view only shows messages, the model adds the
 * OrderDetailApi request to BaseModelCreate, and the presenter base binds both types and declares
 * loadOrderDetail.
 */
package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface OrderDetailContract {

    interface OrderDetailView extends BaseMarker {
        void showMessage(String msg);
    }

    interface Model extends BaseModelCreate, OrderDetailApi {}

    abstract class OrderDetailPresenterBase extends BasePresenter<Model, OrderDetailView> {
        public abstract void loadOrderDetail(String id);
    }
}
