package com.zm.tsz.module.vip.notvip;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

import java.util.ArrayList;

/**
 * MVP contract for the become-VIP screen: the price of VIP and the ads shown beside it.
 */
public interface NotVipContract {

    interface Model extends BaseModelCreate, NotVipApi {
    }

    interface NotVipView extends BaseMarker {
        /**
         * Called instead of showAds when the ad list comes back null or empty.
         */
        void onEmpty();

        void showAds(ArrayList<AdModule> ads);

        void showPrice(NotVipModule module);

        void showLoading();

        void hideLoading();

        void showMessage(String message);
    }

    abstract class NotVipPresenter extends BasePresenter<Model, NotVipView> {
        /**
         * Asks for the price and the ads together; only the price request shows and hides the
         * loading state.
         */
        public abstract void loadPrice();
    }
}
