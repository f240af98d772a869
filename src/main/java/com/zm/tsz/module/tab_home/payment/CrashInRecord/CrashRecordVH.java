/*
 * Fills one record row. loadData writes the receive time, money, a status label and the withdraw
 * time into four TextViews, then colours them. Only status process gets black text with a red
 * status. Every other status makes all four grey.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordItem;

/**
 * 自定义viewholder
 */
public class CrashRecordVH extends BaseViewHolder<CrashInRecordItem> {

    TextView crashinrecord_status;
    TextView crashinrecord_crashintime;
    TextView crashinrecord_money;
    TextView crashinrecord_time;

    public CrashRecordVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View itemView, CrashInRecordItem item) {
        loadData(item);
    }

    /**
     * item.getStatus() must be non-null, because equals is called on it directly here and in
     * getStatus.
     */
    public void loadData(CrashInRecordItem item) {
        crashinrecord_crashintime.setText(item.getReceive_time());
        // Concatenating with an empty string turns the money value into text whatever its type.
        crashinrecord_money.setText(item.getMoney() + "");
        crashinrecord_status.setText(getStatus(item.getStatus()));
        crashinrecord_time.setText(item.getWithdraw_time());

        crashinrecord_time.setTextColor(item.getStatus().equals("process") ? mContext.getResources().getColor(R.color.color_000000) : mContext.getResources().getColor(R.color.color_a6a6a6));
        crashinrecord_money.setTextColor(item.getStatus().equals("process") ? mContext.getResources().getColor(R.color.color_000000) : mContext.getResources().getColor(R.color.color_a6a6a6));
        crashinrecord_status.setTextColor(item.getStatus().equals("process") ? mContext.getResources().getColor(R.color.color_f75c46) : mContext.getResources().getColor(R.color.color_a6a6a6));
        crashinrecord_crashintime.setTextColor(item.getStatus().equals("process") ? mContext.getResources().getColor(R.color.color_000000) : mContext.getResources().getColor(R.color.color_a6a6a6));
    }

    //process = 处理中, complete = 成功, back = 退回, pass_failed 没通过
    String getStatus(String status) {
        // An unmatched status keeps this empty label. For example, process becomes 兑换中, but
        // Process or failed shows nothing, since the matches are exact and case-sensitive.
        String str = "";
        if (status.equals("process")) {
            str = "兑换中";
        } else if (status.equals("complete")) {
            str = "已兑换";
        } else if (status.equals("back")) {
            str = "已退回";
        } else if (status.equals("pass_failed")) {
            str = "未通过";
        }
        return str;
    }
}
