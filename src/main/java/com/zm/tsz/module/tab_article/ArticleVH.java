/*
 * Binds one ArticleModule to an article list row: it loads the rounded thumbnail, fills the title,
 * view, share and commission texts, styles the status button from the record flag, and installs a
 * click listener built from this holder and the bound item. openArticle launches NewWebActivity on
 * the item's show link, titled with the app name and carrying the whole module.
 */
package com.zm.tsz.module.tab_article;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.tab_article.module.ArticleModule;

public class ArticleVH extends BaseViewHolder<ArticleModule> {
    TextView news_ad_item_title;
    TextView news_ad_item_views;
    TextView news_ad_item_share;
    TextView news_ad_item_price;
    TextView news_ad_item_views_tag;
    TextView news_ad_item_share_tag;
    TextView news_ad_item_price_tag;
    RoundedImageView news_ad_item_thumb;
    TextView news_ad_item_status;

    public ArticleVH(View view) {
        super(view);
    }

    @Override
    public void onBindViewHolder(View view, final ArticleModule info) {
        // The app logo serves as both the loading placeholder and the error image.
        ImageLoader.getInstance().displayRounded(mContext, info.getShow_image(), R.drawable.app_otherlogo, R.drawable.app_otherlogo,
                news_ad_item_thumb);
        news_ad_item_title.setText(info.getAdvert_name());
        // Concatenation hands setText a String, so the count is shown as text and an int value is
        // never taken for a string resource id.
        news_ad_item_views.setText(info.getBrowse_sum() + "");
        news_ad_item_share.setText(info.getShare_sum() + "");
        // The commission is wrapped in a currency sign and a per-time suffix, e.g. 0.5 becomes
        // ¥0.5元/次.
        news_ad_item_price.setText("¥" + info.getCommission() + "元/次");
        // Text, text color and background all follow isRecord_flag: true gives grey 继续转发 on the
        // grey selector, false gives white 去完成 on red.
        news_ad_item_status.setText(info.isRecord_flag() ? "继续转发" : "去完成");
        news_ad_item_status.setTextColor(info.isRecord_flag() ? mContext.getResources().getColor(R.color.color_8d8d8d)
                : mContext.getResources().getColor(R.color.color_ffffff));
        news_ad_item_status.setBackgroundResource(info.isRecord_flag() ? R.drawable.common_rounded_corner_grey_sel : R.drawable.common_rounded_corner_red);
        news_ad_item_title.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        news_ad_item_views.setTextColor(mContext.getResources().getColor(R.color.color_f0821a));
        news_ad_item_share.setTextColor(mContext.getResources().getColor(R.color.color_f0821a));
        news_ad_item_price.setTextColor(mContext.getResources().getColor(R.color.color_f0821a));

        news_ad_item_views_tag.setTextColor(mContext.getResources().getColor(R.color.color_8d8d8d));
        news_ad_item_share_tag.setTextColor(mContext.getResources().getColor(R.color.color_8d8d8d));
        news_ad_item_price_tag.setTextColor(mContext.getResources().getColor(R.color.color_8d8d8d));
        view.setOnClickListener(ArticleClickListener.create(this, info));
    }

    final void openArticle(ArticleModule info, View view) {
        NewWebActivity.startWithArticle(mContext, mContext.getResources().getString(R.string.app_name), info.getShow_link(), info);
    }

}
