/*
 * Holds the title, text, image, link and article id of a shared article, each set through its own
 * setter. Because it is Serializable, it can travel in an Intent or a Bundle.
 */
package com.zm.tsz.module.accounts.utils;

import java.io.Serializable;

/**
 * What a share of an article carries.
 */
public class ShareModule implements Serializable {
    private String title;
    private String content;
    private String image;
    private String url;
    private String articleId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
