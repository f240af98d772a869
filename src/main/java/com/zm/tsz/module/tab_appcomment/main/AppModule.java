/*
 * Data holder for two values, app_total_num and total_money, both kept as strings with getters and
 * setters; AppRateView.showSummary receives it.
 */
package com.zm.tsz.module.tab_appcomment.main;

import com.normero.mvp.lib.base.BaseModelCreate;

public class AppModule implements BaseModelCreate {

    private String app_total_num;
    private String total_money;

    public String getApp_total_num() {
        return app_total_num;
    }

    public void setApp_total_num(String app_total_num) {
        this.app_total_num = app_total_num;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
