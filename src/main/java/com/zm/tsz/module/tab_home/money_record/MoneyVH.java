/*
 * Binds one MoneyRecordModule row: description as the title, benefit_time as the time, and
 * total_benefit with a leading "+". The title color depends on the benefit type.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.money_record.module.MoneyRecordModule;

public class MoneyVH extends BaseViewHolder<MoneyRecordModule> {

    TextView money_title, money_time, money_count;
    ImageView icon_flag;

    public MoneyVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View v, MoneyRecordModule object) {
        money_title.setText(object.getDescription());
        money_time.setText(object.getBenefit_time());
        money_count.setText("+" +object.getTotal_benefit());
        // The benefit type is passed in, but getRecordImg returns money_list_hb whatever it is.
        int resId = getRecordImg(object.getBenefit_type());
        if(resId != 0)
            icon_flag.setImageResource(resId);

        // A "vip_purchaser" or "vip_disciple" type turns the title color_f75c46, and any other
        // type, or null, gives color_000000. Comparing with the literal on the left means a null
        // benefit type never throws.
        money_title.setTextColor("vip_purchaser".equals(object.getBenefit_type()) || "vip_disciple".equals(object.getBenefit_type()) ? mContext.getResources().getColor(R.color.color_f75c46) : mContext.getResources().getColor(R.color.color_000000));
    }

    int getRecordImg(String type){
        return R.drawable.money_list_hb;
    }
}
