/*
 * Binds the header row of the daily task list. It shows the finished and total counts as text and
 * feeds the same numbers into a rounded progress bar, with fallback values when either count is
 * empty.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskInfo;

public class DailyTaskHeadViewHolder extends BaseViewHolder<DailyTaskInfo>{

    RoundCornerProgressBar progress_1;
    TextView dailytask_head_complete;
    TextView   dailytask_head_total;
    ImageView  task_item_section_icon;
    TextView task_item_section_name;

    public DailyTaskHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View view, DailyTaskInfo item) {
        if(item!=null)
        {
            progress_1.setProgressColor(Color.parseColor("#f49233"));
            progress_1.setProgressBackgroundColor(Color.parseColor("#ffc947"));
            // The slash prefix makes the two views read as finished over total, for example "2"
            // followed by "/4".
            dailytask_head_total.setText("/"+item.task_count);
            dailytask_head_complete.setText(""+item.task_finish);
            // The fallbacks 3 and 5 apply only to empty strings; DailyTaskActivity fills both
            // counts on every path, and Integer.valueOf throws NumberFormatException on
            // non-numeric text.
            int finished =3;
            if(!TextUtils.isEmpty(item.task_finish))
            {
                finished=Integer.valueOf(item.task_finish);
            }
            progress_1.setProgress(finished);
            int max=5;
            if(!TextUtils.isEmpty(item.task_count))
            {
                max=Integer.valueOf(item.task_count);
            }
            progress_1.setMax(max);
            // Logs the two values actually given to the bar, fallbacks included.
            Log.i("onBindViewHolder","progress="+finished+" max="+max);
            task_item_section_icon.setImageResource(R.drawable.mission_icon_new);
            task_item_section_name.setText("我的任务");
        }
    }
}
