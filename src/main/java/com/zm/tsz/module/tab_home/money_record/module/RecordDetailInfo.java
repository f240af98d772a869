/*
 * Describes one payment log row and loads pages of them by posting page, size and payment type to
 * the payment log endpoint through MoneyRecordModule.
 */
package com.zm.tsz.module.tab_home.money_record.module;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

/**
 * 支付记录
 */

public class RecordDetailInfo implements IListBean {

    public String money;
    public String remark;
    public String create_date;
    public String create_by;
    public String payType;

    @Override
    public int getViewType() {
        return R.layout.fragment_money_record_item;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D param) {
        HashMap<String, String> params = new HashMap();

        // The body is a map of strings, so the page number is sent as text, for example page 3
        // becomes "3".
        params.put("page", page + "");
        params.put("size", "20");
        // The param must be a String or null. Any other Serializable makes this cast throw
        // ClassCastException. The type is also stored on this instance.
        payType = (String) param;
        params.put("payment_type", (String) param);

        return new MoneyRecordModule().getPaymentLogList(params);
    }
}
