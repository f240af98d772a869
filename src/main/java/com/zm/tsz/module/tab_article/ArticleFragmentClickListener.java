/*
 * Wraps an ArticleFragment as a View.OnClickListener; the static create method is the only way to
 * build one, and onClick passes every clicked view straight to the fragment's onClick.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;

final class ArticleFragmentClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    private ArticleFragmentClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ArticleFragment fragment) {
        return new ArticleFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
