/*
 * Ties a share type and a text view to an ArticleFragment as a click listener built through
 * create; each click calls the fragment's onTabSelected with the stored type, the stored text view
 * and the view that was actually clicked.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;
import android.widget.TextView;

import com.zm.tsz.module.tab_article.module.ShareType;

final class ArticleFragmentShareClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;
    private final ShareType type;
    /**
     * Kept apart from the clicked view so the fragment receives both.
     */
    private final TextView view;

    private ArticleFragmentShareClickListener(ArticleFragment fragment, ShareType type, TextView view) {
        this.fragment = fragment;
        this.type = type;
        this.view = view;
    }

    public static View.OnClickListener create(ArticleFragment fragment, ShareType type, TextView view) {
        return new ArticleFragmentShareClickListener(fragment, type, view);
    }

    @Override
    public void onClick(View clickedView) {
        fragment.onTabSelected(type, view, clickedView);
    }
}
