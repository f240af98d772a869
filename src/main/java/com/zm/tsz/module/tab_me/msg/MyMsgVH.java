/*
 * Binds one announcement row: a fixed launcher icon, the content followed on a new line by the
 * redirect URL, and the creation date.
 */
package com.zm.tsz.module.tab_me.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.tab_me.msg.model.MsgModel;

public class MyMsgVH extends BaseViewHolder<MsgModel> {

    ImageView msg_img_id;

    TextView msg_content_id;

    TextView msg_time_id;

    public MyMsgVH(View itemView) {
        super(itemView);

    }

    @Override
    public void onBindViewHolder(View itemView, MsgModel item) {
        ImageLoader.getInstance().display(mContext, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, msg_img_id);
        msg_content_id.setText(item.content + "\n" + item.redirect_url);
        msg_time_id.setText(item.create_date);
        // A tap opens a link only when redirect_url is non-empty and starts with "http"; the
        // holder's presenter is cast to MyMsgPresenterImpl, nothing happens when getPresenter
        // returns null, and the content text is passed as the page title.
        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.redirect_url) && item.redirect_url.startsWith("http")) {
                MyMsgPresenterImpl presenter = (MyMsgPresenterImpl) this.getPresenter();
                if (presenter != null) {
                    presenter.openLink(item.content, item.redirect_url);
                }
            }
        });
    }
}
