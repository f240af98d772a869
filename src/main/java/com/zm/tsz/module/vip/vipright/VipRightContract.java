/*
 * Ties the VIP rights MVP pieces together: Model adds the VipRightApi calls to BaseModelCreate,
 * VipRightView lists the callbacks the presenter drives, and VipRightPresenter fixes those two
 * types and requires loadData and loadPrice.
 */
package com.zm.tsz.module.vip.vipright;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.vip.notvip.NotVipModule;

public interface VipRightContract {

    interface Model extends BaseModelCreate ,VipRightApi{
    }

    interface VipRightView extends BaseMarker{

        void showSuccess();

        void showPrice(NotVipModule moduld);

        void showLoading();

        void hideLoading();

        void showMessage(String text);
    }

    abstract class VipRightPresenter extends BasePresenter<Model, VipRightView>{
        public abstract void loadData(String id);

        public abstract void loadPrice();
    }

}
