/*
 * Groups the article screen's three roles in one interface. ArticleView lists the callbacks a
 * screen must handle for article loading, share types and share results. Presenter declares the
 * steps that drive them, and Model combines model creation with ArticleService calls.
 * ArticleActivity implements ArticleView and hands itself to the presenter as that view. Types
 * nested in an interface are implicitly public and static, so each one is referenced as
 * ArticleContract followed by its name.
 */
package com.zm.tsz.module.tab_article;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareRequestModel;
import com.zm.tsz.module.tab_article.module.ShareType;

import java.util.ArrayList;

import retrofit2.http.Path;

import rx.Observable;

/**
 * 用于定义Presenter、Model和View的接口
 */

public interface ArticleContract {
    interface ArticleView extends BaseMarker {

        void showShareInfo(ShareInfoModel info);

        void showProgremTypes(ArrayList<ProgremType> data);

        void hideLoading();

        void setLoading(boolean pullToRefresh);

        void setRefreshing(boolean refreshing);

        void showShareTypes(ArrayList<ShareType> data);

        void setButtonEnabled(boolean enabled);

        void onShareFailed();

        void showShareDialog(ShareInfoModel info);

        /**
         * Receives the outcome flag together with the share info, so one callback reports both
         * success and failure for a given share.
         */
        void showShareResult(boolean isShareSuc, ShareInfoModel info);

        void showMsInfos(ArrayList<MSInfoBean> data);
    }

    /**
     * Article loading and sharing steps, bound to Model and ArticleView by BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Model, ArticleView> {
        /**
         * Takes only an id, whereas loadArticle takes an already built ArticleModule.
         */
        public abstract void loadArticleById(String id);

        public abstract void share(ShareInfoModel info);

        public abstract void requestShare(ShareRequestModel module);

        public abstract void loadArticle(ArticleModule module);

        public abstract void loadShareInfo();

        public abstract void shareToPlatform(String type, ShareInfoModel shareInfo);

        public abstract void saveShareInfo(ShareInfoModel shareModule);

        public abstract void sharePlatformById(String id, ShareInfoModel shareInfo);

        public abstract void loadShareTypes();
    }

    /**
     * Joins the model-creation contract with the article API and redeclares request so the article
     * id fills the {id} segment of the path.
     */
    interface Model extends BaseModelCreate, ArticleService {
        @Override
        Observable<BaseResponseModel> request(@Path("id") String id);
    }

}
