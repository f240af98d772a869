/*
 * Paging query for share listings whose public fields are passed to ArticleService.lisForPage, and
 * which can start that fetch itself.
 */
package com.zm.tsz.module.tab_article.module;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_article.ArticleService;

import java.util.ArrayList;

import rx.Observable;

public class ShareRequestModel implements BaseModelCreate{
    public int page;
    public int size;
    public String favorites_id;
    public String lable;


    /**
     * Builds a new service per call and applies RxSchedulers. The argument, not this, is what gets
     * sent, so calling it on one object can send another.
     */
    public Observable<ArrayList<ShareInfoModel>> lisForPage(ShareRequestModel shareRequestModel) {
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().lisForPage(shareRequestModel).compose(RxSchedulers.<ArrayList<ShareInfoModel>>applySchedulers());
    }
}
