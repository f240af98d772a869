/*
 * Presenter for the person-info screen. Nickname and avatar updates each send a UserInfo holding
 * only the changed field, show loading first, and route the result through action objects to the
 * handle methods here, which hide loading and either call the matching view callback or show a
 * failure toast. Uploading fetches a token from TokenModel and flat-maps it into the upload,
 * returning the stream for the activity to subscribe. WeChat binding and exit call the login and
 * HTTP helpers directly.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.JsonObject;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.LoginHelper;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.upload_file.ImageUploadUtil;
import com.zm.tsz.module.accounts.utils.upload_file.TokenModel;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonPresenter extends PersonContract.Presenter {

    @Override
    public void requestUserInfo(String url) {
        // The response is discarded by SuccessAction; only errors are acted on, by printing them.
        rxManager.add(model.request(url).subscribe(SuccessAction.instance(), FailureAction.instance()));
    }

    /**
     * Success sink for requestUserInfo; its body is empty, so the response is not used.
     */
    static void ignoreResponse(BaseResponseModel responseModel) {}

    static void logError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void updateUserName( final String newNickName) {
        // Only user_name is set, so the request carries just the new nickname and every other
        // field keeps its default.
        UserInfo user = new UserInfo();
        user.user_name = newNickName;
        view.showLoading();
        // The new nickname travels in the success action, so the view gets back the value it sent
        // rather than one read from the response.
        rxManager.add(model.updateUserInfo(user).subscribe(PersonInfoSuccessAction.create(this,newNickName), PersonInfoErrorAction.get(this)));

    }

    void handleUserNameUpdated(String newNickName, BaseResponseModel response) {
        view.hideLoading();
        view.onUserNameUpdated(newNickName);
    }

    /**
     * The error is neither logged nor shown; the user sees a fixed failure toast.
     */
    void handleUserNameError(Throwable error) {
        view.hideLoading();
        view.showToast("昵称修改失败");
    }

    @Override
    public void updateHeadImage( final String imgUrl) {
        // Only user_img is set, so the request changes just the avatar URL.
        UserInfo user = new UserInfo();
        user.user_img = imgUrl;
        view.showLoading();

        // As with the nickname, the URL handed to the view on success is the one sent, carried in
        // the success action.
        rxManager.add(model.updateUserInfo(user).subscribe(PersonInfoResponseAction.create(this,imgUrl), PersonInfoThrowableAction.get(this)));

    }

    final void handleHeadImageUpdated(String imgUrl, BaseResponseModel result) {
        view.hideLoading();
        view.onHeadImageUpdated(imgUrl);
    }

    void handleHeadImageError(Throwable e) {
        view.hideLoading();
        view.showToast("头像修改失败");
    }

    @Override
    public void bindWeChat() {
        LoginHelper.loginWithWeChat(context, new LoginHelper.LoginJsonCallback() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                //绑定微信
                IonUtil.postRequestWithJson(context, "http://api.example/api/?a=visitor&m=bindWeChat", jsonObject, new IonUtil.IonCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (JsonUtils.fromJson(result, ResultData.class).getCode() == 0) {
                            ToastUtil.show(context, "");

                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                    }
                });

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    public void exit() {
        // Logout is performed by IonUtil with the presenter's context.
        IonUtil.logout(context);
    }

    @Override
    public Observable<UploadFileModel> uploadFile(String file) {
        // Loading is shown before the caller subscribes, so the caller is the one that has to hide
        // it on each outcome.
        view.showLoading();
        // Requests an upload token first, then flat-maps each token through PersonInfoTokenFunc
        // built for this file.
        return new TokenModel().getToken().flatMap(PersonInfoTokenFunc.create(file));
    }

    /**
     * Wraps the one local path in a one-element list marked not yet uploaded, uploads it with the
     * token on the IO scheduler, and delivers results on the Android main thread.
     */
    static Observable uploadLocalFile( String localPath,
                                       TokenModel tokenModel) {

        ArrayList<UploadFileModel> targetImages = new ArrayList<>();
        UploadFileModel original = new UploadFileModel();
        original.isSuccessUpload = false;
        original.localPath = localPath;
        targetImages.add(original);

        return ImageUploadUtil.uploadAll(tokenModel, targetImages)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
