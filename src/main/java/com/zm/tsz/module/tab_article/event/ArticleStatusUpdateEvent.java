/*
 * Event-bus message carrying an ArticleModule whose status changed. The article is held by
 * reference and can be swapped through the setter.
 */
package com.zm.tsz.module.tab_article.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.zm.tsz.module.tab_article.module.ArticleModule;

public class ArticleStatusUpdateEvent extends BaseEventModel{

    ArticleModule articleModule;

    public ArticleStatusUpdateEvent(ArticleModule articleModule) {
        super(0);
        this.articleModule = articleModule;
    }

    public ArticleModule getArticleModule() {
        return articleModule;
    }

    public void setArticleModule(ArticleModule articleModule) {
        this.articleModule = articleModule;
    }
}
