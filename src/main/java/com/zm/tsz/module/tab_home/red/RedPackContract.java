/*
 * Declares the red-pack MVP pieces: Model merges base model creation with RedApi calls, and
 * RedPackView receives messages, draw results, red bags and card lists. RedPackPresenter binds the
 * Model and the view and declares the four operations.
 */
package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

public interface RedPackContract {
    interface Model extends BaseModelCreate, RedApi{

    }

    interface RedPackView extends BaseMarker {
         void showMessage(String msg);

        /**
         * won comes from the fetch result's success flag, or is false on error.
         */
        void showDrawResult(boolean won);
        void showRedBag(FetchRedBag fetchRedBag);

        void showCardList(CardListBean cardList);

    }

    abstract class RedPackPresenter extends BasePresenter<Model,RedPackView>{
        public abstract void requestRedPack(String typeId);
        public abstract void fetchRedBag(String typeId,String cardId);
        public abstract void fetchCardInfo();
        public abstract void loadCardHome();


    }

}
