/*
 * Shows an article screen inflated from activity_article and implements the ArticleView callbacks
 * so it can act as the presenter's view. initView binds views through ButterKnife before setting
 * the title text. initListener hands this activity to the presenter together with the model.
 * onDestroy releases the bindings.
 */
package com.zm.tsz.module.tab_article;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareType;

import java.util.ArrayList;

@ActivityFragmentInitParams(layoutId = R.layout.activity_article)
public final class ArticleActivity extends BaseActivity<ArticlePresenter, ArticleModule> implements ArticleContract.ArticleView {
    private Unbinder mUnbinder;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initView() {
        // Binding must come first, because until it runs tv_title is still null and the next line
        // would fail.
        mUnbinder = ButterKnife.bind(this);

        tv_title.setText("hello, the new one");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showProgremTypes(ArrayList<ProgremType> data) {

    }

    @Override
    public void showShareTypes(ArrayList<ShareType> data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShareInfo(ShareInfoModel info) {

    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public void onShareFailed() {

    }

    @Override
    public void showShareDialog(ShareInfoModel info) {

    }

    @Override
    public void showShareResult(boolean isShareSuc, ShareInfoModel info) {

    }

    @Override
    public void showMsInfos(ArrayList<MSInfoBean> obj) {

    }

    @Override
    public void initListener() {
        // Uses the presenter and model fields inherited from BaseActivity, passing this activity
        // for both leading arguments.
        presenter.attach(this, this, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has bound anything.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
