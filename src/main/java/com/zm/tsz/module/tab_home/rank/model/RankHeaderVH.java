/*
 * Binds the rank_head header row, filling up to three podium slots from
 * RankHeaderList.rankInfoModels at index 0, 1 and 2. Each bind first hides every slot and the
 * header background. It then reveals the background and only as many slots as the list has
 * entries, so a list of two shows first and second while third stays invisible. Each shown slot
 * gets an avatar, a name, a sized money string from formatPriceStr, a "Lv." level, and a color and
 * left icon that depend on VIP status.
 */
package com.zm.tsz.module.tab_home.rank.model;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.DensityUtil;

/**
 * Describe: 排行榜前3名VH
 */

public class RankHeaderVH extends BaseViewHolder<RankHeaderList> {

    /**
     * First-place slot views; the layout is toggled as a whole while the inner views carry that
     * entry's data.
     */
    LinearLayout first_layout_id;
    ImageView first_user_img_id ;
    TextView first_money_id ;
    TextView first_name_id ;
    TextView first_level_id ;

    LinearLayout second_layout_id;
    ImageView second_user_img_id ;
    TextView second_money_id ;
    TextView second_name_id ;
    TextView second_level_id ;

    LinearLayout three_layout_id;
    ImageView three_user_img_id ;
    TextView three_money_id ;
    TextView three_name_id ;
    TextView three_level_id ;

    /**
     * Header background, shown only when at least one entry exists.
     */
    TextView head_bg_id;


    public RankHeaderVH(View itemView) {
        super(itemView);
    }


    @Override
    public void onBindViewHolder(View rootView, RankHeaderList info) {

        // Every slot is hidden before binding so a reused holder never keeps slots from an
        // earlier, longer list; later steps re-show only the filled ones.
        first_layout_id.setVisibility(View.INVISIBLE);
        second_layout_id.setVisibility(View.INVISIBLE);
        three_layout_id.setVisibility(View.INVISIBLE);
        head_bg_id.setVisibility(View.INVISIBLE);

        // Null holder data, a null list or an empty list leaves the whole header invisible.
        if (info!=null&&info.rankInfoModels!=null&&info.rankInfoModels.size()>0) {
            head_bg_id.setVisibility(View.VISIBLE);

            if (info.rankInfoModels.size() >= 1) {
                first_layout_id.setVisibility(View.VISIBLE);

                RankInfoModel itemData=info.rankInfoModels.get(0);

                // Loads the avatar URL into the slot, passing the same default avatar drawable for
                // both fallback arguments.
                ImageLoader.getInstance().display(mContext, itemData.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, first_user_img_id);
                first_name_id.setText(itemData.user_name);
                // Example: if formatMoney returns 12.50, the text becomes "￥12.50" before
                // formatPriceStr sizes it.
                first_money_id.setText(formatPriceStr("￥" + DensityUtil.formatMoney(itemData.benefit)));
                first_level_id.setText("Lv." + itemData.level);
                // Both branches set color and icon together, so rebinding a reused holder from VIP
                // to non-VIP fully replaces the earlier look; the icon sits left of the level
                // text.
                if (itemData.isVip()) {
                    first_level_id.setTextColor(mContext.getResources().getColor(R.color.color_f75e46));
                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.navbar_icon_vip);
                    first_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                } else {
                    first_level_id.setTextColor(mContext.getResources().getColor(R.color.color_777777));

                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.vip_icon_vip);
                    first_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                }
            }

            // The second slot appears only with two or more entries and reads index 1.
            if (info.rankInfoModels.size() >= 2) {
                second_layout_id.setVisibility(View.VISIBLE);
                RankInfoModel itemData=info.rankInfoModels.get(1);

                ImageLoader.getInstance().display(mContext, itemData.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, second_user_img_id);
                second_name_id.setText(itemData.user_name);
                second_money_id.setText(formatPriceStr("￥" + DensityUtil.formatMoney(itemData.benefit)));
                second_level_id.setText("Lv." + itemData.level);
                if (itemData.isVip()) {
                    second_level_id.setTextColor(mContext.getResources().getColor(R.color.color_f75e46));
                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.navbar_icon_vip);
                    second_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                } else {
                    second_level_id.setTextColor(mContext.getResources().getColor(R.color.color_777777));

                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.vip_icon_vip);
                    second_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                }
            }

            // The third slot needs three or more entries; entries past index 2 are not shown by
            // this holder.
            if (info.rankInfoModels.size() >= 3) {
                three_layout_id.setVisibility(View.VISIBLE);
                RankInfoModel itemData=info.rankInfoModels.get(2);

                ImageLoader.getInstance().display(mContext, itemData.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, three_user_img_id);
                three_name_id.setText(itemData.user_name);
                three_money_id.setText(formatPriceStr("￥" + DensityUtil.formatMoney(itemData.benefit)));
                three_level_id.setText("Lv." + itemData.level);
                if (itemData.isVip()) {
                    three_level_id.setTextColor(mContext.getResources().getColor(R.color.color_f75e46));
                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.navbar_icon_vip);
                    three_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                } else {
                    three_level_id.setTextColor(mContext.getResources().getColor(R.color.color_777777));

                    Drawable img_on = mContext.getResources().getDrawable(R.drawable.vip_icon_vip);
                    three_level_id.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                }
            }
        }
    }

    /**
     * Builds the sized money text: the first character at 14dp, the text up to the last dot at
     * 18dp, and the dot with what follows at 12dp. Example: "￥12.50" gives "￥" 14, "12" 18 and
     * ".50" 12; "￥100" has no dot, so "100" is 18dp throughout. The input needs at least one
     * character, because the first span always covers index 0 to 1.
     */
    public SpannableStringBuilder formatPriceStr(String sumPriceStr) {
        SpannableStringBuilder sumStyle = new SpannableStringBuilder(sumPriceStr);
        AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan(14, true);
        sumStyle.setSpan(firstSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf uses the final dot, so only the part from that dot on drops to 12dp.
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
