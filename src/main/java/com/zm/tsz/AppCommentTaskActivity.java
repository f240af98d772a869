/*
 * Hosts a SubmitTaskFragment for one app comment, which is identified by the id string passed in
 * the intent. The title shown also comes from the intent. Every activity result is forwarded to
 * that fragment, so results of activities started through this activity reach it.
 */
package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zm.tsz.module.tab_appcomment.submittask.SubmitTaskFragment;

public class AppCommentTaskActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    public static final String EXTRA_APPCOMUID_KEY = "EXTRA_APPCOMUID";
    SubmitTaskFragment taskFragment;

    public static void start(Activity context, String title, String appCommentUId) {
        Intent intent = new Intent();
        intent.setClass(context, AppCommentTaskActivity.class);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_APPCOMUID_KEY, appCommentUId);
        // Uses AppCommentDetailActivity.REQUEST_CODE, so the detail screen sees this screen's
        // RESULT_OK and finishes too.
        context.startActivityForResult(intent, AppCommentDetailActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appcommenttaskactivity);
        TextView titleView = (TextView) findViewById(R.id.commenttask_title);
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE_KEY));
        String appCommentUId = getIntent().getStringExtra(EXTRA_APPCOMUID_KEY);
        findViewById(R.id.commenttask_back).setOnClickListener(this);
        taskFragment = SubmitTaskFragment.newInstance(appCommentUId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.commenttask_frame, taskFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commenttask_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for any request or result code; the fragment decides what to do with it.
        taskFragment.onActivityResult(requestCode, resultCode, data);
    }
}
