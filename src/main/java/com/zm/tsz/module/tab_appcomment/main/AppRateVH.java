/*
 * Fills one list row from an AppRateModule: name, image, commission, remaining count and a status
 * badge, and makes the row open the detail screen for that entry. The five view fields get no
 * value in this class, so they must already hold views before onBindViewHolder runs.
 */
package com.zm.tsz.module.tab_appcomment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.tab_appcomment.detail.AppRateDetailActivity;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;

public class AppRateVH extends BaseViewHolder<AppRateModule> {

    ImageView rate_icon;
    TextView rate_title;
    TextView rate_money;
    TextView rate_readcount;
    TextView apprate_status;

    public AppRateVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View from, final AppRateModule bean) {
        rate_title.setText(bean.getAdvert_name());
        // The transparent drawable is used as placeholder and error image, except that delivery
        // type "3" uses app_otherlogo. getDelivery_type must not be null, because equals is called
        // on it.
        int imageResId = R.drawable.transparent;
        if(bean.getDelivery_type().equals("3")) {
            imageResId = R.drawable.app_otherlogo;
        }
        ImageLoader.getInstance().display(mContext, bean.getShow_image(), imageResId, imageResId, rate_icon);
        //费用
        rate_money.setText("¥ "+ bean.getCommission());
        //次数
        rate_readcount.setText((bean.getTask_num()-bean.getFinish_num())+"次");
        // 记录状态：0待领取 1进行中 2待审核 3已完成 4审核不通过
        setStatus(bean.getRecord_flag());

        // Each bind sets a new listener that replaces the one from the row's previous item, so a
        // click always opens the bean currently bound.
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //任务详情
                AppRateDetailActivity.start(mContext, bean);
            }
        });
    }

    /**
     * Maps the record flag to badge text, text colour and background. A flag that matches none of
     * the five cases changes nothing, so a reused row keeps the badge of its previous item.
     */
    void setStatus(int status) {
        // 记录状态：0待领取 1进行中 2待审核 3已完成 4审核不通过
        switch (status) {
            case AppRateModule.FLAG_RECORD_NO_LINGQU:
                apprate_status.setText("待领取");
                // Only the 待领取 badge uses color_ffffff with the plain red background; 进行中 and 待审核
                // use white with the red_sel background.
                apprate_status.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                apprate_status.setBackgroundResource(R.drawable.common_rounded_corner_red);
                break;
            case AppRateModule.FLAG_RECORD_DOGING:
                apprate_status.setText("进行中");
                apprate_status.setTextColor(mContext.getResources().getColor(R.color.white));
                apprate_status.setBackgroundResource(R.drawable.common_rounded_corner_red_sel);
                break;
            case AppRateModule.FLAG_RECORD_WAIT_SHENHE:
                apprate_status.setTextColor(mContext.getResources().getColor(R.color.white));
                apprate_status.setText("待审核");
                apprate_status.setBackgroundResource(R.drawable.common_rounded_corner_red_sel);
                break;
            // 已完成 and 审核不通过 share the grey text colour and grey background, so only the text tells
            // them apart.
            case AppRateModule.FLAG_RECORD_COMPLETE:
                apprate_status.setTextColor(mContext.getResources().getColor(R.color.color_8d8d8d));
                apprate_status.setText("已完成");
                apprate_status.setBackgroundResource(R.drawable.common_rounded_corner_grey_sel);
                break;
            case AppRateModule.FLAG_RECORD_FAILED:
                apprate_status.setTextColor(mContext.getResources().getColor(R.color.color_8d8d8d));
                apprate_status.setText("审核不通过");
                apprate_status.setBackgroundResource(R.drawable.common_rounded_corner_grey_sel);
                break;
        }
    }
}
