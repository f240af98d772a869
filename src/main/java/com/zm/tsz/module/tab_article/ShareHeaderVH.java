/*
 * Binds an MSInfoBean into a header item: it loads the image, shows the end price with enlarged
 * digits, then compares the current time with startTime to choose a green start-time, orange stock
 * or grey sold-out button. A row click hands the item to the presenter's saveShareInfo.
 */
package com.zm.tsz.module.tab_article;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.widget.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds one header item, whose button shows either the start time of the sale or the stock left.
 */
public class ShareHeaderVH extends BaseViewHolder<MSInfoBean> {
    TextView priceTV;
    TextView buyTV;
    ImageView itemImg;

    public ShareHeaderVH(View view) {
        super(view);
    }

    @Override
    public void onBindViewHolder(View view, final MSInfoBean info) {
        ImageLoader.getInstance().display(mContext, info.pict_url, R.drawable.ic_launcher, R.drawable.ic_launcher, itemImg);
        if (!TextUtils.isEmpty(info.end_price + "")) {
            String salePrice = "¥" + info.end_price + "";
            SpannableString span = new SpannableString(salePrice);
            // The span starts at index 1 so the ¥ keeps its default size and only the digits
            // become 17dip, e.g. for ¥9.9 the range 1 to 4 is enlarged.
            span.setSpan(new AbsoluteSizeSpan(17, true), 1, salePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTV.setText(span);
        } else {
            priceTV.setText("");
        }
        long currentTime = new Date().getTime();
        // An empty startTime leaves saleTime at 0, so the sale counts as started; a non-empty
        // value must parse as epoch milliseconds or Long.valueOf throws.
        long saleTime = 0;
        if (!TextUtils.isEmpty(info.startTime)) {
            saleTime = Long.valueOf(info.startTime);
        }
        if (currentTime >= saleTime) {
            // Float parsing accepts decimal stock such as 3.0; an empty, zero or negative surplus
            // shows the sold-out state.
            if (!TextUtils.isEmpty(info.surplus) && Float.valueOf(info.surplus) > 0) {
                buyTV.setText("余" + info.surplus + "件");
                buyTV.setTextColor(mContext.getResources().getColor(R.color.color_f0821a));
                buyTV.setBackgroundResource(R.drawable.f0821a_circle_drawable);
            } else {
                buyTV.setText("已抢完");
                buyTV.setTextColor(mContext.getResources().getColor(R.color.color_787878));
                buyTV.setBackgroundResource(R.drawable.gray_circle_drawable);
            }
        } else {
            // The start time is shown as HH:mm in the device time zone, as the header adapter does.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String startTimeStr = df.format(saleTime);
            buyTV.setText(startTimeStr + "开抢");
            buyTV.setTextColor(mContext.getResources().getColor(R.color.color_38a54c));
            buyTV.setBackgroundResource(R.drawable.green_circle_drawable);
        }
        // The click does nothing unless the holder's presenter is an ArticlePresenter.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (getPresenter() != null && getPresenter() instanceof ArticlePresenter) {
                    ((ArticlePresenter) getPresenter()).saveShareInfo(info);
                }
            }
        });
    }

}
