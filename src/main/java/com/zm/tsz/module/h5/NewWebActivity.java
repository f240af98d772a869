/*
 * Hosts a NewWebFragment that shows a web page, optionally with an article to share. The static
 * starters store title, url and article in the intent under the fragment's own keys. initView
 * reads them back to build the fragment and load it into the container. initListener attaches the
 * presenter to this view and model.
 */
package com.zm.tsz.module.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_article.module.ArticleModule;

@ActivityFragmentInitParams(layoutId = R.layout.activity_new_web2)
public final class NewWebActivity extends BaseActivity<WebPresenter,NewWebModule> implements NewWebContract.NewWebView{

    private Unbinder unbinder;

    /**
     * Same as startWithArticle with no article, so the fragment shows no share button.
     */
    public static void start(Context context, String title, String url) {
        startWithArticle(context,title,url,null) ;
    }

    public static void startWithArticle(Context context, String title, String url, ArticleModule module){
        Intent intent = new Intent();
        intent.setClass(context, NewWebActivity.class);
        intent.putExtra(NewWebFragment.TITLE_KEY, title);
        intent.putExtra(NewWebFragment.URL_KEY, url);
        intent.putExtra(NewWebFragment.ARTICLE_KEY, module);
        // If this activity is already on top of the stack, SINGLE_TOP reuses that instance instead
        // of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        
        Intent intent = getIntent();
        // With no intent there is nothing to load, so the activity closes before any fragment is
        // created.
        if (intent == null) {
            finish();
            return;
        }
        
        // The article comes back as a Serializable and is cast; when started through start, the
        // extra is null and the cast gives null.
        NewWebFragment fragment = NewWebFragment.newInstance(intent.getStringExtra(NewWebFragment.TITLE_KEY),intent.getStringExtra(NewWebFragment.URL_KEY),(ArticleModule) intent.getSerializableExtra(NewWebFragment.ARTICLE_KEY));
        
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void initListener() {
        presenter.attach(this, this, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has bound anything.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onShareStarted() {

    }

    @Override
    public void onShareResult(String results) {
    }
}
