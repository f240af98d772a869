/*
 * Paging and tab filter parameters for the order list request.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseModelCreate;

public class OrderRequestModel implements BaseModelCreate {
    public int page;
    public int size;

    /**
     * Null means no status filter; the tabs set "2" or "6".
     */
    public String order_status;
    public String lable;
}
