/*
 * Hosts DetailInfoFragment on a common layout. start packs a ShareInfoModel and start and end time
 * strings into an Intent. On first creation, initData unpacks them into the fragment's arguments
 * and loads the fragment into fl_container.
 */
package com.zm.tsz.module.tab_article.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;

@ActivityFragmentInitParams(layoutId = R.layout.activity_common)
public class DetailInfoActivity extends BaseActivity {


    public DetailInfoActivity() {
    }

    DetailInfoFragment fragment;

    /**
     * Returns without launching anything when the model is null. The extra keys written here must
     * match the ones initData reads back.
     */
    public static void start(Context context, ShareInfoModel shareInfoModel, String startTime, String endTime) {
        if(shareInfoModel == null){
            return;
        }
        Intent starter = new Intent(context, DetailInfoActivity.class);
        starter.putExtra("shareInfoModel", shareInfoModel);
        starter.putExtra("startTime",startTime);
        starter.putExtra("endTime",endTime);
        context.startActivity(starter);
    }

    @Override
    public void initView(){
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation, when savedInstanceState is non-null, no new fragment is built or loaded
        // here.
        if (savedInstanceState == null) {
            ShareInfoModel shareInfoModel = null;
            if(getIntent() != null && getIntent().getExtras() != null){
                shareInfoModel = (ShareInfoModel) getIntent().getExtras().getSerializable("shareInfoModel");
            }
            // startTime and endTime are passed on as read. Either may be null if the caller passed
            // null.
            fragment= DetailInfoFragment.newInstance(shareInfoModel,getIntent().getExtras().getString("startTime"),getIntent().getExtras().getString("endTime"));
            loadRootFragment(R.id.fl_container, fragment);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
