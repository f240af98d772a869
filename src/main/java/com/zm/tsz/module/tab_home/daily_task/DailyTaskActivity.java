/*
 * Shows the daily task list with a header summary and a dialog for each task, and returns an index
 * to its caller once a task is received or continued. initView binds the views and list holders,
 * initListener attaches the presenter, and initData shows the loading indicator and asks the
 * presenter to load; the bound fields must exist before the later steps use them. The presenter
 * answers through showTaskList, showError, showTaskDialog and onTaskReceived. The dialog's buttons
 * dismiss the shared dialog field and then either request the task from the presenter or finish
 * with a result directly.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.geolo.editdialog.lib.DialogFactory;
import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskInfo;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

import java.util.ArrayList;

@ActivityFragmentInitParams(layoutId = R.layout.activity_daily_task)
public final class DailyTaskActivity extends BaseActivity<DailyTaskPresenterImpl,DailyTaskModule> implements DailyTaskContract.DailyTaskView {

    /**
     * Kept so onDestroy can null the bound view fields again.
     */
    private Unbinder unbinder;

    @BindView(R.id.dailytask_list)
    TRecyclerView dailytask_list;
    @BindView(R.id.dailytask_back)
    ImageView dailytask_back;

    /**
     * Latest dialog built by showTaskDialog; every button handler dismisses it, so they rely on
     * showTaskDialog having run first.
     */
    Dialog dialog;
    /**
     * One instance reused by every showTaskList call as the header data.
     */
    DailyTaskInfo taskInfo =new DailyTaskInfo();

    /**
     * Request code used by start, so the calling activity gets the result under this code.
     */
    public static final int REQUEST_CODE=1002;
    /**
     * Extra key holding 3 for task type "1" and 1 for task type "2", as set in finishWithResult.
     */
    public static final String RESULT_DATA_INDEX_KEY="RESULT_DATA_INDEX";

    public static void start(Activity activity)
    {
        Intent intent=new Intent();
        intent.setClass(activity,DailyTaskActivity.class);
        // Started for result so finishWithResult can hand the index back to the caller.
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void initView() {
        // Must run before the two calls below, which would otherwise hit null fields.
        unbinder = ButterKnife.bind(this);
        // Pull-to-refresh is off; the list is loaded once, from initData.
        dailytask_list.setRefreshEnabled(false);
        dailytask_list.setViewHolderClass(DailyTaskVH.class)
                      .setHeaderViewHolderClass(DailyTaskHeadViewHolder.class);
        dailytask_back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
        presenter.attach(this,this,model);
        // Handing the presenter to the list lets DailyTaskVH reach it through getPresenter when a
        // row is tapped.
        dailytask_list.setPresenter(presenter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading is shown on the back button view and hidden again in showTaskList or showError.
        ActionBarUtil.showLoading(dailytask_back);
        presenter.loadTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dialog!=null)
        {
            dialog.dismiss();
        }
        if(unbinder!=null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public void showTaskList(ArrayList<DailyTaskModel> dataSet) {
        // Counts entries whose task_flag is "3". Example: flags "0", "3", "3" and a null entry
        // give task_count "4" and task_finish "2". A null or empty list gives "0" and "0", and the
        // list still receives the null or empty dataSet.
        int successCount=0;
        if(dataSet!=null&&dataSet.size()>0)
        {
            taskInfo.task_count=""+dataSet.size();
            for(int i=0;i<dataSet.size();i++)
            {
                // Null entries and empty flags still count toward task_count but never toward
                // finished.
                if(dataSet.get(i)!=null&&!TextUtils.isEmpty(dataSet.get(i).task_flag))
                {
                    if(dataSet.get(i).task_flag.equals("3"))
                    {
                        successCount++;
                    }
                }
            }
            taskInfo.task_finish=""+successCount;
        }
        else
        {
            taskInfo.task_count="0";
            taskInfo.task_finish="0";
        }
        // The header counts are set before the rows so both reflect the same dataSet.
        dailytask_list.setHeaderData(taskInfo);
        dailytask_list.setData(dataSet);
        ActionBarUtil.hideLoading(dailytask_back);
    }

    @Override
    public void showError(String error) {
        // Loading is hidden before the message, so it is cleared even if the Snackbar cannot be
        // shown; any exception from showing it is ignored.
        ActionBarUtil.hideLoading(dailytask_back);
        try {
            if(dailytask_back!=null)
            {
                Snackbar.make(dailytask_back, error, Snackbar.LENGTH_SHORT).show();
            }
        }catch (Exception e){}
    }

    @Override
    public void showTaskDialog(DailyTaskModel dailyTaskModel) {
        View contentView =LayoutInflater.from(context).inflate(R.layout.daily_task_dialog,null);
        TextView daily_task_dialog_title =(TextView)contentView.findViewById(R.id.daily_task_dialog_title);
        ImageView daily_task_type_img_id =(ImageView)contentView.findViewById(R.id.daily_task_type_img_id);
        TextView daily_task_remark_id =(TextView)contentView.findViewById(R.id.daily_task_remark_id);
        TextView daily_task_money_id =(TextView)contentView.findViewById(R.id.daily_task_money_id);
        TextView daily_task_status_id =(TextView)contentView.findViewById(R.id.daily_task_status_id);
        if(dailyTaskModel!=null)
        {
            daily_task_dialog_title.setText(dailyTaskModel.task_name);
            if(!TextUtils.isEmpty(dailyTaskModel.task_type))
            {
                if(dailyTaskModel.task_type.equals("1"))
                {
                    daily_task_type_img_id.setImageResource(R.drawable.task_td);
                    // Needs at least six characters so the span ranges 0–4, 4–5 and 5–end are all
                    // valid. Example: a 10-character summary gets the grey color on characters
                    // 0–3, the highlight color on character 4 and grey again on 5–9.
                    if(!TextUtils.isEmpty(dailyTaskModel.summary_tasks)&&dailyTaskModel.summary_tasks.length()>5)
                    {
                        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(dailyTaskModel.summary_tasks);
                        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_4d4d4d));
                        spannableStringBuilder.setSpan(foregroundColorSpan,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan foregroundColorSpan2=new ForegroundColorSpan(getResources().getColor(R.color.color_f75e46));
                        spannableStringBuilder.setSpan(foregroundColorSpan2,4,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan foregroundColorSpan3=new ForegroundColorSpan(getResources().getColor(R.color.color_4d4d4d));
                        spannableStringBuilder.setSpan(foregroundColorSpan3,5,dailyTaskModel.summary_tasks.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        daily_task_remark_id.setText(spannableStringBuilder);
                    }
                    else
                    {
                        daily_task_remark_id.setText(dailyTaskModel.summary_tasks);
                    }
                }
                else if(dailyTaskModel.task_type.equals("2"))
                {
                    daily_task_type_img_id.setImageResource(R.drawable.task_ad);
                    daily_task_remark_id.setText(dailyTaskModel.summary_tasks);
                    daily_task_remark_id.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                }
            }
            daily_task_money_id.setText(dailyTaskModel.commission);

            // Flag "0" starts the task, "2" continues it, "3" only closes the dialog, and any
            // other or empty flag retries, which sends the same receive request as starting.
            if(!TextUtils.isEmpty(dailyTaskModel.task_flag))
            {
                if(dailyTaskModel.task_flag.equals("0"))
                {
                    daily_task_status_id.setText("马上挑战");
                    daily_task_status_id.setBackgroundResource(R.drawable.common_btn_selector);
                    daily_task_status_id.setOnClickListener(v -> {
                        onStartTask(dailyTaskModel,v);
                    });
                }
                else if(dailyTaskModel.task_flag.equals("2"))
                {
                    daily_task_status_id.setText("继续任务");
                    daily_task_status_id.setBackgroundResource(R.drawable.common_btn_selector);
                    daily_task_status_id.setOnClickListener(v -> {
                        onContinueTask(dailyTaskModel,v);
                    });
                }
                else if(dailyTaskModel.task_flag.equals("3"))
                {
                    daily_task_status_id.setText("已完成");
                    daily_task_status_id.setBackgroundResource(R.drawable.common_btn_selector);
                    daily_task_status_id.setOnClickListener(v -> {
                        onDialogCancel(v);
                    });
                }
                else
                {
                    daily_task_status_id.setText("马上挑战");
                    daily_task_status_id.setBackgroundResource(R.drawable.common_btn_selector);
                    daily_task_status_id.setOnClickListener(v -> {
                        onRetryTask(dailyTaskModel,v);
                    });
                }
            }
            else
            {
                daily_task_status_id.setText("马上挑战");
                daily_task_status_id.setBackgroundResource(R.drawable.common_btn_selector);
                daily_task_status_id.setOnClickListener(v -> {
                    onRetryTask(dailyTaskModel,v);
                });
            }

            // Reassigned on each call, so the button handlers dismiss the dialog built here.
            dialog= DialogFactory.create(this, "", contentView, null, true).create();
            if(dialog!=null&&!dialog.isShowing())
            {
                dialog.show();
            }
        }
    }

    /**
     * Dismisses, shows loading and requests the task; the outcome comes back through
     * onTaskReceived or showError.
     */
    final void onStartTask(DailyTaskModel task,View view)//开始任务
    {
        dialog.dismiss();
        ActionBarUtil.showLoading(dailytask_back);
        presenter.receiveTask(task.id,task.task_type);
    }

    /**
     * No request is sent; the activity returns its result for this task type at once.
     */
    final void onContinueTask(DailyTaskModel task,View view){
        dialog.dismiss();
        finishWithResult(task.task_type);
    }

    private void onDialogCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Same path as onStartTask: the receive request is sent again for this task.
     */
    private void onRetryTask(DailyTaskModel task, View v) {
        dialog.dismiss();
        ActionBarUtil.showLoading(dailytask_back);
        presenter.receiveTask(task.id,task.task_type);
    }

    @Override
    public void onTaskReceived(String message, String taskType) {
        showError(message);
        finishWithResult(taskType);
    }

    /**
     * Type "1" returns index 3 and type "2" returns index 1. Any other or empty type sets no
     * result and leaves the activity open.
     */
    private void finishWithResult(String taskType) {
        if(!TextUtils.isEmpty(taskType)&&taskType.equals("1"))
        {
            Intent data=new Intent();
            data.putExtra(RESULT_DATA_INDEX_KEY,3);
            setResult(Activity.RESULT_OK,data);
            finish();
        }else if(!TextUtils.isEmpty(taskType)&&taskType.equals("2"))
        {
            Intent data=new Intent();
            data.putExtra(RESULT_DATA_INDEX_KEY,1);
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }
}
