/*
 * Shows the images and phone number of one task record. newInstance stores the id in the
 * arguments. After the base fragment attaches the presenter in initListener, initView binds the
 * views, reads the id and asks the presenter to load the task. The presenter then shows and hides
 * the loading indicator and calls showTask with the fetched record, and the back button pops the
 * fragment through onClick.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.tab_appcomment.detail.adapter.TaskImageInfo;
import com.zm.tsz.module.widget.DynImageLayout;

import java.util.ArrayList;

@ActivityFragmentInitParams(layoutId = R.layout.activity_task_view)
public final class TaskViewFragment extends BaseFragment<TaskViewPresenterImpl, TaskViewModule> implements TaskViewContract.TaskView {

    static final String EXTRA_ID_KEY = "EXTRA_ID";
    String taskId;
    private Unbinder unbinder;

    @BindView(R.id.appdetail_back)
    ImageView mBackIv;

    @BindView(R.id.taskview_dyimage)
    DynImageLayout mDyImageLayout;

    @BindView(R.id.taskview_phone)
    TextView mPhoneTv;

    /**
     * The id is stored in the arguments and read back as taskId in initView.
     */
    public static TaskViewFragment newInstance(String id) {
        Bundle params = new Bundle();
        params.putString(EXTRA_ID_KEY, id);
        TaskViewFragment fragment = new TaskViewFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Binding must happen before any use of mBackIv, mDyImageLayout or mPhoneTv; the returned
        // unbinder is kept so onDestroy can release it.
        unbinder = ButterKnife.bind(this, rootView);
        taskId = getArguments().getString(EXTRA_ID_KEY);
        // BaseFragment.onCreate has already run initListener, so the presenter is attached and
        // loadTask can use the view and model set by attach.
        presenter.loadTask(taskId);
        mDyImageLayout.hideAddImage();
        mDyImageLayout.startPicker();
        mBackIv.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if initView never ran, and unbinding twice throws, so the
        // bindings are released only here.
        if(unbinder!=null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showEmpty() {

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
    public void showTask(TaskViewModule module) {
        mDyImageLayout.setImageUris(toImageUris(module.getImage_list()));
        // Hides the add-image slot again after the images are replaced, so it stays hidden once
        // the fetched images are shown.
        mDyImageLayout.hideAddImage();
        mPhoneTv.setText(module.getPhone());
    }

    /**
     * Builds one Uri per image, preferring url and falling back to localPath when url is null or
     * empty; for example, an empty url with localPath /sdcard/a.jpg yields that path. A null list
     * gives an empty list, never null.
     */
    public static ArrayList<Uri> toImageUris(ArrayList<TaskImageInfo> dataList){
        ArrayList<Uri> irlList = new ArrayList<>();
        if(dataList!=null){
            for(TaskImageInfo info : dataList){
                irlList.add(Uri.parse(TextUtils.isEmpty(info.url) ? info.localPath : info.url));
            }
        }
        return irlList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appdetail_back:
                pop();
                break;
        }
    }
}
