/*
 * Binds one rank_item row below the header from a single RankInfoModel. The displayed rank comes
 * from the root view's tag, not from the model's rank field. Money and level are styled the same
 * way as the header slots.
 */
package com.zm.tsz.module.tab_home.rank.model;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.DensityUtil;

/**
 * Describe: 排行榜View对象
 */

public class RankVH extends BaseViewHolder<RankInfoModel> {

     LinearLayout rank_item_id ;
     TextView rank_num_id ;
     ImageView rank_img_id ;
     TextView rank_name_id ;
     TextView rank_money_id ;
     TextView rank_level_id ;
    ImageView rank_go_id;


    public RankVH(View itemView) {
        super(itemView);
    }


    @Override
    public void onBindViewHolder(View rootView, RankInfoModel info) {
        // The row is forced visible and the go arrow hidden on every bind, so reused rows do not
        // keep an earlier state.
        rank_item_id.setVisibility(View.VISIBLE);
        rank_go_id.setVisibility(View.GONE);

        Log.i("view.getTag()","view.getTag():=="+rootView.getTag());
        // the list below the header starts after the top three
        int  number=((Integer)rootView.getTag());
        // The root tag must be an Integer: a null tag fails on unboxing and any other type fails
        // the cast. Example: tag 1 shows rank 4.
        rank_num_id.setText(String.valueOf(number+3));
        ImageLoader.getInstance().display(mContext, info.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, rank_img_id);
        rank_name_id.setText(info.user_name);
        // The money text is "￥" plus DensityUtil.formatMoney(benefit), then sized by
        // formatPriceStr.
        rank_money_id.setText(formatPriceStr("￥" + DensityUtil.formatMoney(info.benefit)));
        rank_level_id.setText("Lv." + info.level);
        // VIP rows get color_f75e46 with navbar_icon_vip, and other rows get color_777777 with
        // vip_icon_vip; both branches set both, so recycled rows are fully restyled.
        if (info.isVip()) {
            rank_level_id.setTextColor(mContext.getResources().getColor(R.color.color_f75e46));
            Drawable img_on = mContext.getResources().getDrawable(R.drawable.navbar_icon_vip);
            rank_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
        } else {
            rank_level_id.setTextColor(mContext.getResources().getColor(R.color.color_777777));

            Drawable img_on = mContext.getResources().getDrawable(R.drawable.vip_icon_vip);
            rank_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
        }
    }

    /**
     * Same sizing as the header's formatPriceStr: first character 14dp, text up to the last dot
     * 18dp and the rest 12dp, or 18dp to the end when there is no dot; "￥8.05" yields "￥" 14, "8"
     * 18, ".05" 12.
     */
    public SpannableStringBuilder formatPriceStr(String sumPriceStr) {
        SpannableStringBuilder sumStyle = new SpannableStringBuilder(sumPriceStr);
        AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan(14, true);
        sumStyle.setSpan(firstSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int firstIndex = sumPriceStr.lastIndexOf(".");
        if (firstIndex != -1) {
            AbsoluteSizeSpan secondSpan = new AbsoluteSizeSpan(18, true);
            sumStyle.setSpan(secondSpan, 1, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan strSpan = new AbsoluteSizeSpan(12, true);
            sumStyle.setSpan(strSpan, firstIndex, sumPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            AbsoluteSizeSpan strSpan = new AbsoluteSizeSpan(18, true);
            sumStyle.setSpan(strSpan, 1, sumPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sumStyle;
    }
}
