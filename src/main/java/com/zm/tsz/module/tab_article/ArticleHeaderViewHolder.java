/*
 * Binds the list's header row: a horizontal strip of flash-sale items from MSHeaderList, shown
 * only when it has items. A click on an item checks the sale window and remaining stock, then
 * passes the item to the ArticlePresenter. The window is the startTime and endTime that the
 * fragment writes into MSHeaderList.
 */
package com.zm.tsz.module.tab_article;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.ctrl.ToastUtil;

public class ArticleHeaderViewHolder extends BaseViewHolder<MSHeaderList> {

    public ArticleHeaderViewHolder(View itemView) {
        super(itemView);
    }

    MyHorizontalScrollView id_horizontalScrollView;
    TextView boutiqueRush;
    TextView secKill;

    @Override
    public void onBindViewHolder(View itemView, MSHeaderList bean) {

        // A new adapter is built on each bind, so the strip always reflects the bean passed in.
        MSHeaderAdapter adapter = new MSHeaderAdapter(mContext, bean);

        id_horizontalScrollView.setOnItemClickListener((v, position) -> onItemClick(bean, v, position));
        id_horizontalScrollView.setAdapter(adapter);

        if (bean != null && bean.msInfoBeanArrayList != null && bean.msInfoBeanArrayList.size() > 0) {
            id_horizontalScrollView.setVisibility(View.VISIBLE);
            secKill.setVisibility(View.VISIBLE);
        } else {
            id_horizontalScrollView.setVisibility(View.GONE);
            secKill.setVisibility(View.GONE);
        }
        // The boutique label stays visible even when the sale strip is hidden.
        boutiqueRush.setVisibility(View.VISIBLE);
    }


    final void onItemClick(MSHeaderList data, View v, int position) {
        // Positions outside the list are ignored.
        if (data.msInfoBeanArrayList != null && data.msInfoBeanArrayList.size() > position) {
            MSInfoBean info = data.msInfoBeanArrayList.get(position);
            long nowTime = System.currentTimeMillis();
            long startTime = 0;
            if (!TextUtils.isEmpty(data.startTime))
                startTime = Long.valueOf(data.startTime);
            long endTime = 0;
            if (!TextUtils.isEmpty(data.endTime))
                endTime = Long.valueOf(data.endTime);
            if (nowTime >= startTime) {
                // Example: start 1000, end 2000, now 1500 and surplus "2" lead to saveShareInfo;
                // surplus "0" shows the sold-out toast, and now 500 shows the not-started toast.
                if (!TextUtils.isEmpty(info.surplus) && Float.valueOf(info.surplus) > 0 && nowTime < endTime) {
                    if (getPresenter() != null && getPresenter() instanceof ArticlePresenter) {
                        ((ArticlePresenter) getPresenter()).saveShareInfo(info);
                    }


                } else {
                    ToastUtil.show(mContext, "该商品已抢完，下次抓紧时间不要错过");
                }
            } else {
                ToastUtil.show(mContext, "还没到时间哦，心急吃不了热豆腐！");
            }


        }
    }

}
