/*
 * Adapts a header view holder to MyHorizontalScrollView's item-click callback: the header list
 * given to create is kept and handed to the holder's onItemClick together with the clicked view
 * and its position.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;

final class ArticleHeaderClickListener implements MyHorizontalScrollView.OnItemClickListener {
    private final ArticleHeaderViewHolder holder;
    private final MSHeaderList list;

	private ArticleHeaderClickListener(ArticleHeaderViewHolder holder,MSHeaderList list) {
		this.holder = holder;
		this.list = list;
	}

    public static MyHorizontalScrollView.OnItemClickListener create(ArticleHeaderViewHolder holder,MSHeaderList list) {
		return new ArticleHeaderClickListener(holder,list);
	}

	@Override
	public void onItemClick(View view, int position) {
		holder.onItemClick(list, view, position);
	}
}
