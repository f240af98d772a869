/*
 * Adapts an ArticleFragment to View.OnClickListener: create binds one fragment through the private
 * constructor, and each click is forwarded unchanged to that fragment's onClick.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;

final class ArticleFragmentActionListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    private ArticleFragmentActionListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ArticleFragment fragment) {
        return new ArticleFragmentActionListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
