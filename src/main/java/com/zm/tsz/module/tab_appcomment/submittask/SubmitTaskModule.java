/*
 * Serves both as the JSON body of a task submission (phone, advert_task_id, image_list) and as the
 * screen's model. Each of its two methods builds a new ApiFactory client and applies
 * RxSchedulers.applySchedulers.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;

import java.util.ArrayList;

import rx.Observable;

public class SubmitTaskModule implements SubmitTaskContract.Model {
    /**
     * Holds the text typed into the fragment's name field.
     */
    private String phone;                // 手机号
    private String advert_task_id;            // 任务id
    /**
     * Each entry carries a localPath and, once uploaded, the url filled in by the fragment.
     */
    private ArrayList<TaskImageInfo> image_list;        // 图片数组
    public ArrayList<TaskImageInfo> getImage_list() {
        return image_list;
    }
    public void setImage_list(ArrayList<TaskImageInfo> image_list) {
        this.image_list = image_list;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getAdvert_task_id() {
        return advert_task_id;
    }
    public void setAdvert_task_id(String advert_task_id) {
        this.advert_task_id = advert_task_id;
    }

    @Override
    public Observable<BaseResponseModel> request(String id){
        // A new client is built for each request; the result then goes through
        // RxSchedulers.applySchedulers.
        return new ApiFactory<>(SubmitTaskApi.class, new ApiConfig()).create().request(id).compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }

    /**
     * Sends the argument, not this instance: the presenter passes the module built in the
     * fragment, while this one is the fragment's model.
     */
    @Override
    public Observable<BaseResponseModel> sumitTask(@retrofit2.http.Body SubmitTaskModule sbubmit) {
        return new ApiFactory<>(SubmitTaskApi.class, new ApiConfig()).create().sumitTask(sbubmit).compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }
}
