/*
 * Screen where the user proves a task was done: they type a text that is sent as phone, pick
 * screenshots and press submit. initView binds the views and reads the task id, and initListener
 * attaches the presenter. Adding an image goes through a storage and camera permission check to
 * the photo picker, whose result fills DynImageLayout. Submitting first uploads the screenshots
 * through the presenter and writes each returned url onto the matching TaskImageInfo. Once every
 * upload has ended, it sends phone, task id and images to submitTask.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import android.util.Log;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.base.permission.PermissionCallback;
import com.zm.tsz.base.permission.PermissionRequest;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.utils.upload_file.UploadFileModel;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;
import com.zm.tsz.module.widget.DynImageLayout;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import rx.Subscriber;

@ActivityFragmentInitParams(layoutId = R.layout.activity_submit_task)
public final class SubmitTaskFragment extends BaseFragment<SubmitTaskPresenterImpl, SubmitTaskModule> implements SubmitTaskContract.SubmitTaskView{

    @BindView(R.id.appdetail_back)
    ImageView mBackIv;

    @BindView(R.id.submit_dylayout)
    DynImageLayout mDynImageLayout;

    @BindView(R.id.submit_name)
    EditText mNameEt;

    @BindView(R.id.submit_do)
    Button mSumbitBtn;

    private Unbinder unbinder;

    /**
     * Argument key shared by newInstance, which writes the task id, and initView, which reads it.
     */
    static final String TASK_ID_KEY = "EXTRA_TASKID";

    String taskId;

    /**
     * Passing the id through arguments rather than a field lets it survive when the system
     * recreates the fragment.
     */
    public static SubmitTaskFragment newInstance(String taskId) {
        final Bundle args = new Bundle();
        args.putString(TASK_ID_KEY, taskId);
        final SubmitTaskFragment fragment = new SubmitTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // getArguments is null for a fragment made without newInstance, which would throw here.
        taskId = getArguments().getString(TASK_ID_KEY);

        // The fragment itself is the listener; onClick tells the two buttons apart by view id.
        mSumbitBtn.setOnClickListener(this);
        mBackIv.setOnClickListener(this);

        mDynImageLayout.setOnAddImageListener(ImageAddListener.create(this,view));
    }

    /**
     * Turns the current Uri selection into strings for the picker's preselection; returns an empty
     * list when nothing is chosen.
     */
    private ArrayList<String> getSelectedImagePaths() {
        final ArrayList<Uri> selectedImages = mDynImageLayout.getSelectedImagesList();

        final ArrayList<String> list = new ArrayList<>();

        for (final Uri uri : selectedImages) {
            list.add(uri.toString());
        }

        return list;
    }


    /**
     * From Android 6.0 on, the storage and camera permissions are asked for at run time and
     * pickImages runs only when they are granted. On older versions they are granted at install,
     * so the picker opens at once.
     */
    void checkPermissionAndPickImage(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequest options = new PermissionRequest(_mActivity);
            options.setCallback(new PermissionCallback() {
                @Override
                public void onGranted() {
                    pickImages();
                }
                @Override
                public void onDenied(ArrayList<String> deniedPermissions) {
                    Snackbar.make(view, "没有SD卡权限，无法获取相册和拍照!", Snackbar.LENGTH_SHORT).show();
                }
            }).setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]").setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).request();
        } else {
            pickImages();
        }
    }

    /**
     * Caps the picker at 9 photos with a camera entry and no GIFs; onActivityResult then passes
     * the returned list to setImagePaths.
     */
    private void pickImages() {
        // 打开图片选择，当前已选图片作为初始选择，结果以请求码 233 回到 onActivityResult
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .setSelected(getSelectedImagePaths())
                .start(_mActivity,this,233);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a null Intent leaves the current images
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if(data != null) {
                final ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                mDynImageLayout.setImagePaths(selectedPhotos);
            }
        }
    }

    @Override
    public void initListener() {
        // The presenter needs this attach before any click, since submitTask and uploadImages call
        // its view and model.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onUploadComplete() {

    }

    @Override
    public void showLoading() {
        ActionBarUtil.showLoading(rootView);
    }

    @Override
    public void hideLoading() {
        ActionBarUtil.hideLoading(rootView);
    }

    @Override
    public void onSubmitSuccess() {
        NewMainActivity.startAtIndex(getActivity(), 2);
    }

    /**
     * The presenter has already hidden the loading view before this runs.
     */
    @Override
    public void onSubmitFailed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appdetail_back:
                pop();
            break;
            case R.id.submit_do:
                // The trimmed text goes out as phone; an empty value is not blocked here.
                String name = mNameEt.getText().toString().trim();
                final ArrayList<Uri> selectedImages = mDynImageLayout.getSelectedImagesList();
                // At least one screenshot is required before anything is uploaded.
                if (selectedImages.size() == 0) {
                    ToastUtil.show(context, "请上传截图");
                    return;
                }
                // Disabled so a second tap cannot start another upload; onCompleted and onError
                // enable it again.
                mSumbitBtn.setEnabled(false);
                // This list is shared with the subscriber below: onNext fills in each url, and
                // onCompleted sends the same objects as image_list.
                final ArrayList<TaskImageInfo> images = new ArrayList<>();
                for (Uri uri : selectedImages) {
                    TaskImageInfo info = new TaskImageInfo();
                    info.localPath = uri.toString();
                    images.add(info);
                }

                // Kept in the presenter's subscriptions, so leaving the screen stops the upload and
                // no callback reaches the unbound views.
                presenter.rxManager.add(presenter.uploadImages(images)
                        .subscribe(new Subscriber<UploadFileModel>() {
                    @Override
                    public void onCompleted() {
                        mSumbitBtn.setEnabled(true);
                        Log.e("UploadFile", "上传文件，全部结束");

                        // Built only once the upload stream completes, so every url set in onNext
                        // is already on the images sent.
                        SubmitTaskModule module = new SubmitTaskModule();
                        module.setPhone(name);
                        module.setAdvert_task_id(taskId);
                        module.setImage_list(images);
                        presenter.submitTask(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSumbitBtn.setEnabled(true);
                        Log.e("UploadFile", "上传文件，出现错误", e);
                        // Hides the loading view that uploadImages showed, since no submit
                        // follows.
                        hideLoading();
                        showToast("上传文件，出现错误");
                    }

                    @Override
                    public void onNext(UploadFileModel model) {
                        if (model == null)
                            return;
                        Log.e("UploadFile", "上传文件onNext , 当前的localPath:" + model.localPath + ",urlPath:" + model.urlPath);
                        // Results are matched back by localPath string, and every image with an
                        // equal path gets the url, so duplicate paths all receive it.
                        for (TaskImageInfo i : images) {
                            if (i.localPath.equals(model.localPath)) {
                                i.url = model.urlPath;
                            }
                        }
                    }
                }));
            break;
        }
    }

    @Override
    public void showToast(String info) {
        Snackbar.make(rootView,info,Snackbar.LENGTH_SHORT).show();
    }
}
