/*
 * Ties together the MVP parts of the submit-task screen: the model, the view callbacks and the
 * abstract presenter.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;

import java.util.ArrayList;

import rx.Observable;

public interface SubmitTaskContract {
    /**
     * The model is also the Retrofit interface, so SubmitTaskModule carries out the HTTP calls
     * itself.
     */
    interface Model extends BaseModelCreate,SubmitTaskApi{
    }

    interface SubmitTaskView extends BaseMarker{
        void showToast(String info);
        void onUploadComplete();
        void showLoading();
        void hideLoading();
        void onSubmitSuccess();
        void onSubmitFailed();
    }

    abstract class SubmitTaskPresenter extends BasePresenter<Model, SubmitTaskView>{
        public abstract void loadTask(String id);
        public abstract void submitTask(SubmitTaskModule module);
        /**
         * Returns an Observable of per-image upload results; the caller subscribes and treats
         * onCompleted as the sign that every image has finished.
         */
        public abstract Observable<UploadFileModel> uploadImages(ArrayList<TaskImageInfo> images);
    }
}
