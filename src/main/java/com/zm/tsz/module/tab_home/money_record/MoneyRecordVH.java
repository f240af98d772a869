/*
 * Binds one RecordDetailInfo row: remark as the title, create_date as the time, and money with a
 * leading "+", so 8 shows as "+8".
 */
package com.zm.tsz.module.tab_home.money_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.money_record.module.RecordDetailInfo;

public class MoneyRecordVH extends BaseViewHolder<RecordDetailInfo> {

    TextView money_title, money_time, money_count;
    ImageView icon_flag;

    public MoneyRecordVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View v, RecordDetailInfo object) {
        money_title.setText(object.remark);
        money_time.setText(object.create_date);
        money_count.setText("+" +object.money);
        // getRecordImg ignores its argument and always returns money_list_hb, so the non-zero
        // check always passes and every row shows that icon.
        int resId = getRecordImg("");
        if(resId != 0)
            icon_flag.setImageResource(resId);

        // Set on every bind, so a recycled row cannot keep an earlier item's color.
        money_title.setTextColor(mContext.getResources().getColor(R.color.color_000000));
    }

    int getRecordImg(String type){
        return R.drawable.money_list_hb;
    }
}
