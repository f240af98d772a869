/*
 * Contract for the order screen. The model is the order API itself, the view shows errors and
 * opens order details, and the presenter links them through the base presenter.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface MyOrderContract {
    /**
     * The model adds no methods of its own; its calls are the ones OrderApi declares.
     */
    interface Model extends BaseModelCreate, OrderApi {

    }

    interface MyOrderView extends BaseMarker {
        void showError(String msg);
        void showOrderDetail(OrderInfo bean);
    }

    abstract class Presenter extends BasePresenter<Model, MyOrderView> {

        public abstract void onError(String msg);

        public abstract void showOrderInfo(OrderInfo bean);

        public abstract void requestOrders(String type);
    }
}
