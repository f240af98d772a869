/*
 * Declares the MVP contract for the daily red packet: the model serves the two RedPacketApi calls,
 * the presenter exposes a request for each, and the view receives the packet, the last packet or
 * an error text.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;

public interface DailyRedPacketContract {
    interface Model extends BaseModelCreate, RedPacketApi {

    }

    interface RedBagView extends BaseMarker {

        void showRedBag(DailyRedPacketModel model);//显示红包数额

        void showError(String error);

        void showLastRedBag(DailyRedPacketLasterModel model);
    }

    abstract class RedBagPresenter extends BasePresenter<Model, RedBagView> {
        public abstract void requestRedBag();

        public abstract void requestLastRedBag();
    }
}
