/*
 * Declares the MVP contract for the wallet screen. The Presenter lists the load, withdraw and
 * selection actions. The Model joins BaseModelCreate with the PaymentService endpoints.
 * PayMentView is the set of callbacks the presenter uses to deliver results, loading state and
 * toasts.
 */
package com.zm.tsz.module.tab_home.payment;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.tab_home.payment.model.ChangeModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;

import java.util.ArrayList;

public interface PayMentActContract {

    /**
     * Typed on Model and PayMentView, so subclasses call model endpoints and view callbacks
     * without casts.
     */
    abstract class Presenter extends BasePresenter<Model,PayMentView>{
        public abstract void request(String phone);
        public abstract void loadData();

        public abstract void withDraw(WithDrawModel withDrawModel);

        public abstract void loadPrice();
        public abstract void loadChangeTypes();
        /**
         * Presenter entry used by list rows; it forwards the index to PayMentView.selectItem.
         */
        public abstract void selectItem(int index);

    }

    /**
     * It adds no members, so everything it offers comes from its parents; PayMentActModule
     * implements it.
     */
    interface Model extends BaseModelCreate,PaymentService{

    }

    interface PayMentView extends BaseMarker {
        void onResponse();
        void showBalance(PayMentActModule activity);
        void showNotVip(NotVipModule module);
        void showLoading();
        void hideLoading();
        void showToast(String result);
        void onWithDrawSuccess();
        void showChangeList(ArrayList<ChangeModel> list);
        /**
         * The index is a position in the shown option list, and -1 clears the current selection.
         */
        void selectItem(int index);
    }

}
