/*
 * Inflates the header layout into itself, keeps four of its views, and fills them in refresh,
 * which the constructor calls once. Later changes to the user or the messages show only after
 * refresh runs again. The user comes from UserInfo's stored instance, and the unread mark comes
 * from PushDemoReceiver.isShareNotification. Tapping the messages view opens MyMsgActivity.
 */
package com.zm.tsz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.getui.PushDemoReceiver;
import com.zm.tsz.module.tab_me.msg.MyMsgActivity;

/**
 * The header of every tab: the signed-in user's avatar, name and level, and the messages button
 * with a mark while a pushed message is unread.
 */
public class PersonAndMsgWidget extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView levelView;
    private final View unreadView;

    public PersonAndMsgWidget(Context context) {
        this(context, null);
    }

    public PersonAndMsgWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.person_msg_widget, this);
        avatarView = (ImageView) findViewById(R.id.widget_avatar);
        nameView = (TextView) findViewById(R.id.widget_name);
        levelView = (TextView) findViewById(R.id.widget_level);
        unreadView = findViewById(R.id.widget_unread);
        findViewById(R.id.widget_msg).setOnClickListener(v -> MyMsgActivity.start(getContext()));
        refresh();
    }

    /**
     * Shows the stored user and the unread mark again.
     */
    public void refresh() {
        UserInfo userInfo = UserInfo.getInstance(getContext());
        // With no stored user, the avatar, name and level keep whatever they showed before; only
        // the unread mark is updated.
        if (userInfo != null) {
            ImageLoader.getInstance().display(getContext(), userInfo.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, avatarView);
            nameView.setText(userInfo.user_name);
            // A user without a rank gets an empty level instead of a null dereference. A user at
            // level 3 shows Lv3.
            levelView.setText(userInfo.rank == null ? "" : "Lv" + userInfo.rank.getLevel());
        }
        unreadView.setVisibility(PushDemoReceiver.isShareNotification(getContext()) ? VISIBLE : GONE);
    }
}
