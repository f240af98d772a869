/*
 * Drives the red-pack screen: each public method asks the model for an Observable, subscribes with
 * small Action1 adapters that call back into the matching success or error methods, and registers
 * the subscription with rxManager. Those callbacks turn results into view calls, and a successful
 * draw also triggers loadCardHome.
 */
package com.zm.tsz.module.tab_home.red;

import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.red.model.FetchModel;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import java.util.HashMap;

public class RedPackPresenterImpl extends RedPackContract.RedPackPresenter {


    @Override
    public void requestRedPack(String typeId) {
        rxManager.add(model.request(typeId)
                .subscribe(RequestSuccessAction.create(this),RedErrorAction.instance()));
    }

    void onRequestSuccess(BaseResponseModel  baseResponseModel){
        // Success only shows a fixed message; the response body is not read.
        view.showMessage("suc");
    }

    static void onRequestError(Throwable throwable){
        throwable.printStackTrace();
    }


    //抽卡
    @Override
    public void fetchCardInfo() {
        rxManager.add(model.fetch()
                  .subscribe(FetchSuccessAction.create(this),FetchErrorAction.create(this)));
    }

    void onFetchSuccess(FetchModel fetchModel){
        // The card list is reloaded first, then the draw result is shown from the fetch success
        // value.
        loadCardHome();//刷新卡片数据
        view.showDrawResult(fetchModel.success);
    }

    final void onFetchError(Throwable throwable){
        view.showDrawResult(false);
        // A null throwable or an empty message falls back to the fixed failure text; otherwise the
        // error's own message is shown.
        view.showMessage((throwable==null|| TextUtils.isEmpty(throwable.getMessage())) ? "抽卡失败" : throwable.getMessage());

    }


    //拆红包方法
    @Override
    public void fetchRedBag(String typeId,String cardId) {
        // Example: typeId "2" with cardId "" sends {redType=2}; with cardId "7" it sends
        // {redType=2, cardId=7}.
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("redType",typeId);
        if(!TextUtils.isEmpty(cardId)) {
            hashMap.put("cardId", cardId);
        }
        rxManager.add(model.fetchBagRed(hashMap)
                .subscribe(RedBagSuccessAction.create(this),RedBagErrorAction.create(this)));
    }

    void onFetchRedBagSuccess(FetchRedBag fetchRedBag){
        view.showRedBag(fetchRedBag);
    }

    final void onFetchRedBagError(Throwable throwable){
        // Errors reach the view as showRedBag(null), so showRedBag must accept null.
        view.showRedBag(null);
    }

    @Override
    public void loadCardHome() {
        rxManager.add(model.getCardHome()
                .subscribe(CardListSuccessAction.create(this),CardErrorAction.create(this)));

    }

    /**
     * Both branches end in showCardList with the bean's own value, so a null bean reaches the view
     * as null, the same as on error.
     */
    void onCardListSuccess(CardListBean cardListBean){
        if (cardListBean!=null){
            view.showCardList(cardListBean);
        }else {
            view.showCardList(null);

        }
    }

    final void onCardListError(Throwable throwable){
        view.showCardList(null);

    }


}
