/*
 * MVP contract for the person-info screen. The Model is PersonInfoApi plus BaseModelCreate; the
 * Presenter, typed to that model and view, declares user-info, nickname, avatar, upload, WeChat
 * binding and exit operations; the view gets loading, toast and update-success callbacks.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;

import rx.Observable;

public interface PersonContract {
    interface Model extends BaseModelCreate, PersonInfoApi {}

    abstract class Presenter extends BasePresenter<Model, PersonView> {
        public abstract void requestUserInfo(String url);

        public abstract void updateUserName(String userName);

        public abstract void updateHeadImage(String imgUrl);

        /**
         * Unlike the void operations, this returns the upload stream, so the caller subscribes and
         * handles the outcome itself.
         */
        public abstract Observable<UploadFileModel> uploadFile(String loadPath);

        public abstract void bindWeChat();

        public abstract void exit();
    }

    interface PersonView extends BaseMarker {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void onUserNameUpdated(String newNickName);

        void onHeadImageUpdated(String url);

    }

}
