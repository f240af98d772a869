/*
 * Forwards every click to the holder's openArticle, passing the module and the clicked view. Both
 * are fixed when the listener is built through the static create factory, because the constructor
 * is private.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;

import com.zm.tsz.module.tab_article.module.ArticleModule;

final class ArticleClickListener implements View.OnClickListener {

    private final ArticleVH holder;
    private final ArticleModule module;

    private ArticleClickListener(ArticleVH holder, ArticleModule module) {
        this.holder = holder;
        this.module = module;
    }

    public static View.OnClickListener create(ArticleVH holder, ArticleModule module) {
        return new ArticleClickListener(holder, module);
    }

    @Override
    public void onClick(View v) {
        holder.openArticle(module, v);
    }
}
