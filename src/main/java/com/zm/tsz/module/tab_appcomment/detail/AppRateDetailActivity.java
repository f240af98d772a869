/*
 * Shows one app-rating task passed in the starting Intent: its image, name, commission,
 * description, constraints and a read-only list of steps. The action button depends on the record
 * flag. A submitted task opens TaskViewFragment with its record id, and any other task opens
 * DoTaskDialog with the delivery type and the link, which calls back here. onDownClick opens the
 * link in a viewer, and onUploadClick stacks SubmitTaskFragment with the task id. Both fragments
 * are added over the container with a back-stack entry, so Back returns to the detail.
 */
package com.zm.tsz.module.tab_appcomment.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.tab_appcomment.detail.adapter.StepAdapter;
import com.zm.tsz.module.tab_appcomment.detail.dialog.DoTaskDialog;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;
import com.zm.tsz.module.tab_appcomment.submittask.SubmitTaskFragment;
import com.zm.tsz.module.tab_appcomment.taskview.TaskViewFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * An app-rating task: what to do, step by step, and what it pays. Doing it offers the app's
 * download link and the screenshot upload; a task already submitted shows what was sent.
 */
public class AppRateDetailActivity extends SupportActivity implements DoTaskDialog.DoTaskListener {
    private static final String EXTRA_TASK_KEY = "EXTRA_TASK";
    private AppRateModule task;

    /**
     * The task travels as a Serializable extra. onCreate reads it back under this same key and
     * uses it at once, so every start goes through here.
     */
    public static void start(Context context, AppRateModule task) {
        Intent intent = new Intent(context, AppRateDetailActivity.class);
        intent.putExtra(EXTRA_TASK_KEY, task);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rate_detail);
        // The cast returns a deserialized copy, so changes made to task here do not reach the
        // caller's object.
        task = (AppRateModule) getIntent().getSerializableExtra(EXTRA_TASK_KEY);
        ActionBarUtil.setTitle(this, task.getAdvert_name());
        ActionBarUtil.showBackButton(this, this::finish);
        ImageLoader.getInstance().display(this, task.getShow_image(), R.drawable.ic_launcher, R.drawable.ic_launcher,
                (ImageView) findViewById(R.id.appdetail_image));
        ((TextView) findViewById(R.id.appdetail_name)).setText(task.getAdvert_name());
        ((TextView) findViewById(R.id.appdetail_commission)).setText("奖励 " + task.getCommission() + " 狐点");
        ((TextView) findViewById(R.id.appdetail_desc)).setText(TextUtils.isEmpty(task.getDescription()) ? task.getContent() : task.getDescription());
        ((TextView) findViewById(R.id.appdetail_constraints)).setText(task.getTask_constraints());
        StepAdapter steps = new StepAdapter(this);
        // Steps are read-only on this screen; the same adapter can also be made editable.
        steps.setEditable(false);
        steps.setSteps(task.getStep_list());
        ((ListView) findViewById(R.id.appdetail_steps)).setAdapter(steps);
        TextView action = (TextView) findViewById(R.id.appdetail_action);
        // Every flag at or above FLAG_RECORD_WAIT_SHENHE counts as submitted, so later record
        // states also lead to the view of what was sent.
        boolean submitted = task.getRecord_flag() >= AppRateModule.FLAG_RECORD_WAIT_SHENHE;
        action.setText(submitted ? "查看提交" : "做任务");
        action.setOnClickListener(v -> {
            if (submitted) {
                // The submission view is keyed by the record id, while the upload in onUploadClick
                // uses the task id.
                show(TaskViewFragment.newInstance(String.valueOf(task.getRecord_id())));
            } else {
                DoTaskDialog dialog = DoTaskDialog.newInstance(task.getDelivery_type(), task.getLink());
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "dotask");
            }
        });
    }

    /**
     * Each fragment gets its own back-stack entry. commitAllowingStateLoss lets the add go through
     * even after the state was saved, but such an add can be lost if the activity is restored.
     */
    private void show(SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.appdetail_container, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onDownClick() {
        // An empty or null link does nothing, so no viewer is started with an empty Uri.
        if (!TextUtils.isEmpty(task.getLink())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(task.getLink())));
        }
    }

    @Override
    public void onUploadClick() {
        show(SubmitTaskFragment.newInstance(String.valueOf(task.getId())));
    }
}
