/*
 * Binds one daily task row. It loads the thumbnail, fills in the title, summary and price, maps
 * task_flag to a status label, and sends taps through the list's presenter to open the task
 * dialog.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

public class DailyTaskVH extends BaseViewHolder<DailyTaskModel> {
    ImageView task_item_thumb;
    TextView task_item_title;
    TextView task_item_remark;
    TextView task_item_price;
    TextView task_item_status;

    public DailyTaskVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View view, DailyTaskModel item) {
        if (item != null) {
            ImageLoader.getInstance().display(mContext,item.show_image, R.drawable.ic_launcher, R.drawable.ic_launcher, task_item_thumb);
            task_item_title.setText(item.task_name);
            task_item_remark.setText(item.summary_tasks);
            // Built by string concatenation, so commission "0.5" gives ￥0.5元/次 and a null
            // commission prints the text "null".
            task_item_price.setText("￥"+item.commission+"元/次");
            // Uses the same flags as the dialog: "2" and "3" get their own labels, and "0",
            // unknown or empty flags all get the challenge label.
            if(!TextUtils.isEmpty(item.task_flag))
            {
                if(item.task_flag.equals("0"))
                {
                    task_item_status.setText("挑战");
                }
                else if(item.task_flag.equals("2"))
                {
                    task_item_status.setText("进行中");
                }
                else if(item.task_flag.equals("3"))
                {
                    task_item_status.setText("已完成");
                }
                else
                {
                    task_item_status.setText("挑战");
                }
            }
            else
            {
                task_item_status.setText("挑战");
            }
            // The listener is set again on each bind, so a recycled row opens the task it now
            // shows.
            view.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    final void onItemClick(DailyTaskModel item,View view)
    {
        // The cast relies on the list having been given a DailyTaskPresenterImpl, as
        // DailyTaskActivity.initListener does; with no presenter, the tap is ignored.
        DailyTaskPresenterImpl presenter = (DailyTaskPresenterImpl) getPresenter();
        if (presenter!=null)
        {
            presenter.openTaskDialog(item);
        }
    }
}
