/*
 * Acts both as the parsed task record, holding its image list and phone number, and as the model
 * that fetches it. request builds a TaskViewApi client from ApiConfig and applies the shared
 * schedulers before returning the observable.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;

import java.util.ArrayList;

import rx.Observable;

public class TaskViewModule implements TaskViewContract.Model {



    private ArrayList<TaskImageInfo> image_list;

    private String phone;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public Observable<TaskViewModule> request(String id) {
        // Each call creates a new client; the item it emits is a TaskViewModule whose image_list
        // and phone the fragment displays.
        return new ApiFactory<>(TaskViewApi.class, new ApiConfig()).create().request(id)
                .compose(RxSchedulers.applySchedulers());
    }

    public ArrayList<TaskImageInfo> getImage_list() {
        return image_list;
    }

    public void setImage_list(ArrayList<TaskImageInfo> image_list) {
        this.image_list = image_list;
    }
}
