/*
 * Drives the submit-task screen: loadTask and submitTask wrap model calls in Rx callbacks kept in
 * rxManager, and uploadImages chains a token fetch into uploading every chosen image. The
 * submitting flag, set in submitTask and cleared by both result callbacks, blocks overlapping
 * submissions.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.utils.upload_file.ImageUploadUtil;
import com.zm.tsz.module.accounts.utils.upload_file.TokenModel;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitTaskPresenterImpl extends SubmitTaskContract.SubmitTaskPresenter {
    boolean submitting=false;

    @Override
    public void loadTask(String id) {
        rxManager.add(model.request(id).subscribe(LoadSuccessAction.create(SubmitTaskPresenterImpl.this), LogErrorAction.getInstance()));
    }

    void onLoadSuccess(BaseResponseModel o) {
        view.onUploadComplete();
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void submitTask(SubmitTaskModule module) {
        // A submit that arrives while one is in flight returns without showing loading or sending
        // again.
        if (submitting)
            return;
        submitting = true;
        view.showLoading();

        rxManager.add(model.sumitTask(module).subscribe(SubmitSuccessAction.create(this),SubmitErrorAction.create(this)));
    }

    void onSubmitSuccess(BaseResponseModel o) {
        submitting = false;
        view.hideLoading();
        view.onSubmitSuccess();
    }

    void onSubmitError(Throwable e) {
        submitting = false;
        view.hideLoading();
        view.onSubmitFailed();
    }

    @Override
    public Observable<UploadFileModel> uploadImages(ArrayList<TaskImageInfo> images) {
        // Loading shows as soon as the chain is built; the fragment hides it on an upload error,
        // and submitTask shows it again after success.
        view.showLoading();
        // The token is fetched first, and TokenMapper maps it to the upload stream through
        // flatMap, so uploads start only once a token arrives.
        return new TokenModel().getToken().flatMap(TokenMapper.create(images));
    }

    /**
     * Creates one UploadFileModel per image, marked as not uploaded and carrying its localPath,
     * which the fragment later uses to match results; two images give two upload entries.
     */
    static Observable uploadFiles(ArrayList images, final TokenModel preUploadModel) {
        final ArrayList<UploadFileModel> preUploadFiles = new ArrayList<>();

        ArrayList<TaskImageInfo> taskImageInfos = images;
        for (TaskImageInfo mark : taskImageInfos) {
            UploadFileModel uploadFileModel = new UploadFileModel();
            uploadFileModel.isSuccessUpload = false;
            uploadFileModel.localPath = mark.localPath;
            preUploadFiles.add(uploadFileModel);
        }

        // subscribeOn moves the upload work to the io scheduler, and observeOn delivers results on
        // the main thread so the fragment's subscriber can update views.
        return ImageUploadUtil.uploadAll(preUploadModel, preUploadFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
