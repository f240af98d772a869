/*
 * Binds a ShareInfoModel into a share list row. Favourable type "1" selects the layout with a 劵抵
 * saving, rebate, parent rebate, a stock progress bar and a remaining count; any other type shows
 * a 优惠 saving and the rebates but hides the bar and clears the count. The status button sends the
 * item to the presenter's share, and a tap elsewhere on the row sends it to saveShareInfo.
 */
package com.zm.tsz.module.tab_article;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.widget.ClickListener;

public class ShareVH extends BaseViewHolder<ShareInfoModel> {
    RoundedImageView share_item_thumb;
    TextView share_item_title;
    TextView share_item_sale_price;
    TextView share_item_save_price;
    TextView share_item_views_tag;
    TextView share_item_save_title;
    TextView share_item_earn_price;
    LinearLayout share_item_save_layout;
    LinearLayout share_item_break_price_layout;
    TextView share_item_break_price;
    TextView share_item_overplus;
    ProgressBar share_item_progress;
    TextView share_item_status;

    public ShareVH(View view) {
        super(view);
    }

    @Override
    public void onBindViewHolder(View view, final ShareInfoModel info) {
        // The small image is loaded rounded, with the launcher icon as both placeholder and error
        // image.
        ImageLoader.getInstance().displayRounded(mContext, info.getSmall_images(), R.drawable.ic_launcher, R.drawable.ic_launcher,
                share_item_thumb);

        share_item_title.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getEnd_price() + "")) {
            String salePrice = "¥" + info.getEnd_price() + "";
            SpannableString span = new SpannableString(salePrice);
            // Only the characters after the ¥ are set to 15dip, as in the header holder.
            span.setSpan(new AbsoluteSizeSpan(15, true), 1, salePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            share_item_sale_price.setText(span);
        } else {
            share_item_sale_price.setText("");
        }
        // Cleared first so a reused row does not keep an earlier saving when the branch below
        // hides its layout.
        share_item_save_price.setText("");
        if (!TextUtils.isEmpty(info.getFavourable_type()) && info.getFavourable_type().equals("1")) {
            share_item_views_tag.setText("懒狐价:");
            // A non-empty price must parse as a double; a zero or negative value hides the saving
            // layout.
            if (!TextUtils.isEmpty(info.getPurpose_price()) && Double.valueOf(info.getPurpose_price()) > 0) {
                share_item_save_price.setText(info.getPurpose_price() + "元");
                share_item_save_layout.setVisibility(View.VISIBLE);
                share_item_save_title.setText("劵抵");
            } else {
                share_item_save_layout.setVisibility(View.GONE);
            }
            // Rebate and parent rebate are shown with the 狐点 unit only when positive.
            if (!TextUtils.isEmpty(info.getBrokerage_charges()) && Double.valueOf(info.getBrokerage_charges()) > 0) {
                share_item_break_price.setText(info.getBrokerage_charges() + "狐点");
                share_item_break_price_layout.setVisibility(View.VISIBLE);
            } else {
                share_item_break_price_layout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getFather_brokerage_charges()) && Double.valueOf(info.getFather_brokerage_charges()) > 0) {
                share_item_earn_price.setText(info.getFather_brokerage_charges() + "狐点");
                share_item_earn_price.setVisibility(View.VISIBLE);
            } else {
                share_item_earn_price.setText("");
                share_item_earn_price.setVisibility(View.GONE);
            }

            // Stays 0 when parsing or division fails in the try block, so the bar then shows
            // empty.
            int progress = 0;
            if (!TextUtils.isEmpty(info.getTotal())) {
                try {
                    int hasNum = 0;
                    if (!TextUtils.isEmpty(info.getSurplus())) {
                        // Decimal strings are cut at the last dot before integer parsing, e.g.
                        // 12.00 becomes 12 and 12.5 also becomes 12.
                        hasNum = Integer.valueOf(info.getSurplus().contains(".") ? info.getSurplus().substring(0, info.getSurplus().lastIndexOf(".")) : info.getSurplus()).intValue();
                    }
                    // Worked example: total 100.0 and surplus 25 give (100 - 25) * 100 / 100 = 75;
                    // a total of 0 throws ArithmeticException, which the catch absorbs, leaving
                    // progress 0.
                    int totalNum = Integer.valueOf(info.getTotal().contains(".") ? info.getTotal().substring(0, info.getTotal().lastIndexOf(".")) : info.getTotal()).intValue();
                    // percentage of the total that is no longer left
                    progress = ((totalNum - hasNum) * 100) / totalNum;
                } catch (Exception e) {
                }
                share_item_progress.setProgress(progress);
                share_item_progress.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                share_item_progress.setVisibility(View.INVISIBLE);
            }
            Log.d("progress", "progress:" + progress);

            // The count shows the raw surplus string, so 12.00 appears as 剩余12.00张 even though the
            // bar used 12.
            share_item_overplus.setText(!TextUtils.isEmpty(info.getSurplus()) ? "剩余" + info.getSurplus() + "张" : "");
        } else {
            // Apart from the 优惠 saving title, this branch repeats the checks above but hides the
            // progress bar and clears the remaining count.
            share_item_views_tag.setText("懒狐价:");
            if (!TextUtils.isEmpty(info.getPurpose_price()) && Double.valueOf(info.getPurpose_price()) > 0) {
                share_item_save_price.setText(info.getPurpose_price() + "元");
                share_item_save_layout.setVisibility(View.VISIBLE);
                share_item_save_title.setText("优惠");
            } else {
                share_item_save_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getBrokerage_charges()) && Double.valueOf(info.getBrokerage_charges()) > 0) {
                share_item_break_price.setText(info.getBrokerage_charges() + "狐点");
                share_item_break_price_layout.setVisibility(View.VISIBLE);
            } else {
                share_item_break_price_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getFather_brokerage_charges()) && Double.valueOf(info.getFather_brokerage_charges()) > 0) {
                share_item_earn_price.setText(info.getFather_brokerage_charges() + "狐点");
                share_item_earn_price.setVisibility(View.VISIBLE);
            } else {
                share_item_earn_price.setText("");
                share_item_earn_price.setVisibility(View.GONE);
            }
            share_item_progress.setVisibility(View.INVISIBLE);
            share_item_overplus.setText("");
        }
        // Both listeners capture the item of this bind and act only when the presenter is an
        // ArticlePresenter.
        share_item_status.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (getPresenter() != null && getPresenter() instanceof ArticlePresenter) {
                    ((ArticlePresenter) getPresenter()).share(info);
                }
            }
        });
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
