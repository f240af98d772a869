/*
 * Response model that adds one advert_task_id string to what BaseResponseModel carries, with a
 * plain getter and setter.
 */
package com.zm.tsz.module.tab_appcomment.main.module;

import com.normero.mvp.lib.base.BaseResponseModel;

public class TaskDownModule extends BaseResponseModel {
    private String advert_task_id;

    public String getAdvert_task_id() {
        return advert_task_id;
    }

    public void setAdvert_task_id(String advert_task_id) {
        this.advert_task_id = advert_task_id;
    }
}
