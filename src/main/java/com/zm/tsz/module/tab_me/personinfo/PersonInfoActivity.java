/*
 * Person-info screen: shows the stored user's nickname, name, phone and avatar, and lets the user
 * edit the nickname, pick and upload a new avatar, or log out. Edits go through the presenter,
 * which calls back onUserNameUpdated or onHeadImageUpdated; those write the new value into the
 * stored UserInfo and redraw from it. The avatar path runs pickPhoto (after a runtime permission
 * request on Android 6 and up), onActivityResult, uploadSelectedImage, then updateHeadImage with
 * the uploaded URL. initView binds the views, so it must run before refreshUserInfo.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.base.permission.PermissionCallback;
import com.zm.tsz.base.permission.PermissionRequest;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;
import com.zm.tsz.module.accounts.widget.LoadingLayout;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import rx.Subscriber;

/**
 * 个人信息
 */
@ActivityFragmentInitParams(layoutId = R.layout.activity_person_info)
public class PersonInfoActivity extends BaseActivity<PersonPresenter, PersonModule> implements View.OnClickListener, PersonContract.PersonView {

    /**
     * These four views are assigned by the binder during initView and cleared in onDestroy; they
     * are package-private so the binder can write them.
     */
    @BindView(R.id.person_nickname)
    TextView mNickNameTextView;
    @BindView(R.id.person_name)
    TextView mNameTextView;
    @BindView(R.id.person_phone)
    TextView mPhoneTextView;

    @BindView(R.id.person_head)
    ImageView mCircleImageView;

    private Unbinder unbinder;
    /**
     * Path of the photo chosen in the picker, set in onActivityResult just before
     * uploadSelectedImage reads it.
     */
    String selectedImagePath;
    /**
     * Current nickname dialog, set when opened from a click or recovered by tag in initData, and
     * used by updateNickFromDialog to dismiss it.
     */
    ChangeNickNameDialog nickDialog;

    /**
     * Null until the first showLoading; hideLoading dismisses whichever dialog was created last.
     */
    Dialog loadingDialog = null;

    /**
     * Starts this screen with an explicit intent and no extras, since all shown data comes from
     * the stored UserInfo.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Binding must come first: the click wiring and refreshUserInfo below use the bound views.
        unbinder = ButterKnife.bind(this);
        ActionBarUtil.setTitle(this, "");
        // The action-bar back button finishes this activity through FinishCallback.
        ActionBarUtil.showBackButton(this, FinishCallback.create(this));
        findViewById(R.id.person_nickcontainer).setOnClickListener(this);
        findViewById(R.id.person_phoneContainer).setOnClickListener(this);
        findViewById(R.id.person_exit).setOnClickListener(this);
        mCircleImageView.setOnClickListener(this);
        // Fills the views from the stored user before any network call is made.
        refreshUserInfo();
    }

    /**
     * Package-private so FinishCallback can finish this activity.
     */
    final void finishActivity() {
        finish();
    }

    /**
     * Copies the stored user into the views, with nickname and name both showing user_name; if no
     * user is stored, the views keep their previous content.
     */
    void refreshUserInfo() {
        UserInfo userInfoBean = UserInfo.getInstance(this);
        if (userInfoBean != null) {
            mNickNameTextView.setText(userInfoBean.user_name);
            mNameTextView.setText(userInfoBean.user_name);
            mPhoneTextView.setText(userInfoBean.account);
            ImageLoader.getInstance().display(this, userInfoBean.user_img, R.drawable.gerenziliao_toux,R.drawable.gerenziliao_toux,mCircleImageView);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // a nickname dialog brought back after a rotation has lost its listener
        nickDialog = (ChangeNickNameDialog) getSupportFragmentManager().findFragmentByTag("nick");
        // On a first start the tag lookup returns null; only a dialog restored by the fragment
        // manager is found.
        if (nickDialog != null) {
            nickDialog.setListener(NickChangeListener.create(this));
        }
    }

    @Override
    public void initListener() {
        // Hands the presenter this activity as both context and view, together with the model.
        presenter.attach(this, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_nickcontainer:
                // The dialog is prefilled with the nickname currently shown on screen.
                nickDialog = ChangeNickNameDialog.newInstance(mNickNameTextView.getText().toString());
                nickDialog.setListener(NickChangeListener.create(this));
                // The "nick" tag is what initData searches for to reattach the listener after
                // recreation.
                nickDialog.show(getSupportFragmentManager(), "nick");
                break;
            case R.id.person_head:
                // From API 23 storage and camera need runtime approval, so the picker opens only
                // from onGranted; older versions open it directly.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                {
                    new PermissionRequest(this)
                            .setCallback(new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    PersonInfoActivity.this.pickPhoto();
                                }

                                @Override
                                public void onDenied(ArrayList<String> argNoGrantedPermissions) {
                                    ToastUtil.show(PersonInfoActivity.this, "没有SD卡权限，无法获取相册和拍照!");
                                }
                            })
                            .setDeniedMessage("")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .request();
                }else
                {
                    pickPhoto();
                }
                break;
            case R.id.person_exit:
                // Logout is delegated entirely to the presenter.
                presenter.exit();
                break;
            default:
                break;
        }
    }

    /**
     * Called through NickChangeListener; it closes the dialog, then starts the rename request.
     * Precondition: nickDialog is set, which holds whenever the triggering dialog was opened in
     * onClick or restored in initData.
     */
    final void updateNickFromDialog(String newNickName) {
        nickDialog.dismiss();
        presenter.updateUserName(newNickName);
    }

    /**
     * Opens a single-photo picker with a camera option, no GIFs and preview; the result comes back
     * to onActivityResult under request code 233.
     */
    private void pickPhoto() {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(true)
                    .start(this, 233);
    }

    //头像更新成功回调
    @Override
    public void onHeadImageUpdated(String result) {
        // Stores the new avatar URL in the saved user so refreshUserInfo, which reads that saved
        // user, shows it.
        UserInfo  userInfoBean = UserInfo.getInstance(context);
        if(userInfoBean != null){
            userInfoBean.user_img = result;
            //更新用户信息
            UserInfo.updateUserBean(PersonInfoActivity.this,userInfoBean);
        }

        // Runs even with no stored user, in which case the views are left as they were.
        refreshUserInfo();
    }

    //用户名更新成功回调
    @Override
    public void onUserNameUpdated(String newNickName) {
        // Stores the new nickname in the saved user so refreshUserInfo shows it in both the
        // nickname and name views.
        UserInfo  userInfoBean = UserInfo.getInstance(context);
        if(userInfoBean != null){
            userInfoBean.user_name = newNickName;
            //更新用户信息
            UserInfo.updateUserBean(PersonInfoActivity.this,userInfoBean);
        }
        refreshUserInfo();

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both an OK result and the request code used in pickPhoto must match; a cancelled pick
        // leaves everything unchanged.
        if ((resultCode == RESULT_OK) && (requestCode == 233)) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Only the first path is used, as the picker was limited to one photo.
                if (photos.size() >= 1) {
                    selectedImagePath = photos.get(0);
                    uploadSelectedImage();
                }
            }
        }
    }

    void uploadSelectedImage() {

        // presenter.uploadFile has already shown the loading dialog; onError hides it, while on
        // success hiding is left to the head-image update that follows.
        presenter.uploadFile(selectedImagePath).subscribe(new Subscriber<UploadFileModel>() {
            @Override public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast("上传文件，出现错误");
            }

            @Override
            public void onNext(UploadFileModel fileModel) {
                handleUploaded(fileModel);
            }

            // A null upload result sends no update request.
            public void handleUploaded(UploadFileModel fileModel) {
                if(fileModel != null){
                    presenter.updateHeadImage(fileModel.urlPath);
                }
            }
        });

    }


    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing() || loadingDialog.getContext() == context) {
            LoadingLayout loading = new LoadingLayout(this);
            loading.showLoading();
            loadingDialog = new Dialog(this, R.style.alertDialog);
            // Not cancelable, so the user cannot back out while a request runs; only hideLoading
            // closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(loading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

}
