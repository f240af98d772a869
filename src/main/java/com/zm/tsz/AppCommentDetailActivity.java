/*
 * Shows one app-comment task passed in as a parcelable AppCommentData. The task's status flag
 * decides which controls are visible, and a NewWebFragment loads the task's detail URL. Buttons
 * open the app's link or move on to the screenshot upload screen. This activity is started for a
 * result with REQUEST_CODE, and the upload screen it starts reuses that same code. When the upload
 * screen returns RESULT_OK, this activity passes the result and its data up to its own caller and
 * closes, so a finished upload pops both screens.
 */
package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zm.tsz.entry.AppCommentData;
import com.zm.tsz.module.h5.NewWebFragment;

public class AppCommentDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";
    AppCommentData appCommentData;
    /**
     * AppCommentTaskActivity.start also launches with this code; onActivityResult here never
     * checks the request code, only the result code.
     */
    public static int REQUEST_CODE = 1321;

    public static void start(Activity context, AppCommentData data) {
        Intent intent = new Intent();
        intent.setClass(context, AppCommentDetailActivity.class);
        intent.putExtra(EXTRA_DATA_KEY, data);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appcommentacitivity);
        // Must run before initViews, which reads appCommentData for every visibility and text
        // choice.
        appCommentData = getIntent().getParcelableExtra(EXTRA_DATA_KEY);
        initViews();
        initData();
    }

    void initViews() {
        TextView titleView = (TextView) findViewById(R.id.appcomment_title);
        Button startedButton = (Button) findViewById(R.id.appcomment_started);
        View unstartContainer = findViewById(R.id.appcomment_unstartcontain);
        // Status 0 means not started: the upload container shows and the status button hides. Any
        // other value hides the container and shows the button. Its text is one string for status
        // 1 and the other string for every other non-zero status, for example 2.
        startedButton.setVisibility(appCommentData.getStatusFlg() == 0 ? View.GONE
                : View.VISIBLE);
        unstartContainer.setVisibility(appCommentData.getStatusFlg() == 0 ? View.VISIBLE : View.GONE);
        startedButton
                .setText(appCommentData.getStatusFlg() == 1 ? "任务已完成，审核中" : "任务已完成，审核通过");
        titleView.setText("评论-" + appCommentData.getAppName());

        findViewById(R.id.appcomment_back).setOnClickListener(this);
        findViewById(R.id.appcomment_doaction).setOnClickListener(this);
        findViewById(R.id.appcomment_toupload).setOnClickListener(this);
        NewWebFragment h5 = NewWebFragment
                .newInstance("",
                        appCommentData
                                .getDetailUrl(), null);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appcomment_webfg, h5)
                .commitAllowingStateLoss();
    }

    void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded; a cancelled upload leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appcomment_back:
                finish();
                break;
            case R.id.appcomment_doaction:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Hands the app URL to whatever activity handles ACTION_VIEW for it.
                intent.setData(Uri.parse(appCommentData.getAppUrl()));
                startActivity(intent);
                break;
            case R.id.appcomment_toupload:
                AppCommentTaskActivity.start(mContext, "上传截图", appCommentData.getAppComUId());
                break;
        }
    }
}
